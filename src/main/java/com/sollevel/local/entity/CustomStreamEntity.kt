package com.sollevel.local.entity

import unnamed.CustomStreamRecord

/**
 * The custom_streams table; its rows are read and written as CustomStreamRecord.
 */
typealias CustomStreamEntity = CustomStreamRecord
