package com.dravirel.module.pojos.services

/** An entry of a product's customization list: a group or one of its items. */
interface IProductCustomizationItem
