package com.sollevel.local.entity

import androidx.room.Entity
import androidx.room.Fts4
import unnamed.RadioRecord

/**
 * Full-text index over the station names; the text is read from radio_stations.
 */
@Fts4(contentEntity = RadioRecord::class)
@Entity(tableName = "radio_stations_fts")
data class RadioEntityFTS(
    val name: String
)
