package com.sollevel.local

/**
 * Type converters of AppDatabase. Every column maps to a type Room stores directly, so none is
 * declared.
 */
class Converters
