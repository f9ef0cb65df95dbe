package com.sollevel.local.entity

import unnamed.TvChannel

/**
 * The tv_channels table; its rows are read and written as TvChannel.
 */
typealias TvChannelEntity = TvChannel
