/*
 * Runs tasks from a ring buffer and keeps a packed reference count that can trigger shutdown.
 * enqueue writes at the tail, and processNextTask pops and runs the head. Unconfined users add 1
 * shl 32 to the count and others add 1.
 */
package app.taskloop


abstract class TaskLoop : EventLoopBase() {
    var taskQueue: ArrayQueue<Task<*>>? = null
    var refCount = 0L
    var shutdownRequested = false

    fun enqueue(task: Task<*>) {
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking with size minus 1 wraps the index, which relies on a power-of-two length. For
        // example, with 8 slots a tail of 7 becomes 0.
        val nextTail = (tail + 1) and (elements.size - 1)
        queue.c = nextTail
        val head = queue.b
        if (nextTail == head) {
            // Ring buffer is full: double it and lay the elements out from index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // With 8 slots and head 3, slots 3 to 7 move to 0 to 4 and slots 0 to 2 move to 5 to
            // 7. That gives head 0 and tail 8.
            elements.copyInto(grown, startIndex = head)
            elements.copyInto(grown, size - head, endIndex = head)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    open fun shutdown() {}

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.b
        var task: Task<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as Task<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun decrementRefCount(isUnconfined: Boolean): Unit {
        refCount = refCount.minus(if (isUnconfined) 1L.shl(32) else 1L)
        // Shutdown runs only once the count drops to zero or below and a confined increment has
        // happened.
        if (refCount > 0L) return
        if (shutdownRequested) shutdown()
    }

    fun incrementRefCount(isUnconfined: Boolean): Unit {
        refCount += if (isUnconfined) 1L shl 32 else 1L
        if (!isUnconfined) shutdownRequested = true
    }
}
