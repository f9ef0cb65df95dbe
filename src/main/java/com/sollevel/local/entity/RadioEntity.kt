package com.sollevel.local.entity

import unnamed.RadioRecord

/**
 * The radio_stations table; its rows are read and written as RadioRecord.
 */
typealias RadioEntity = RadioRecord
