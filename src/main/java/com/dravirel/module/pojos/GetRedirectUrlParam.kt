package com.dravirel.module.pojos

/** Body of the 3-D Secure redirect request of a payment gateway. */
class GetRedirectUrlParam
