package com.sollevel.local.entity

import unnamed.CustomStream2

/**
 * The custom_streams table; its rows are read and written as CustomStream2.
 */
typealias CustomStreamEntity = CustomStream2
