/*
 * Creates asynchronous Handlers, whose messages skip looper sync barriers, and builds a
 * main-looper dispatcher from one when the object is first used.
 */
package app.ui.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object ChoreographerCompat {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Main-thread dispatcher; a failure while creating it is swallowed
        val mainDispatcher: BaseHandlerDispatcher? =
            runCatching { MainHandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Handler.createAsync is public from API 28 and is reached here through reflection.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            val declaredConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                // Without the three-argument constructor, the fallback is an ordinary synchronous
                // Handler.
                return Handler(looper)
            }
            // The final true marks the Handler as asynchronous.
            declaredConstructor.newInstance(
                looper,
                null as Handler.Callback?,
                true
            )
        }
    }
}
