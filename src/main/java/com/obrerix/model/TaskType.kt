package com.obrerix.model

/**
 * Task states, each carrying an Int value; Deleted alone is negative.
 */
enum class TaskType(val value:Int) {
    None(0),
    Done(1),
    InProcess(2),
    FollowUp(3),
    Dropped(4),
    Note(5),
    Deleted(-1)

}
