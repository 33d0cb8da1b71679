package com.dravirel.module.utils

object ShareIntentHelper {
}
