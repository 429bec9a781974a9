// Replaces the status enum of StateLayout (com.drake.statelayout, not served): the four states the layout switches between.
package com.drake.statelayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }
