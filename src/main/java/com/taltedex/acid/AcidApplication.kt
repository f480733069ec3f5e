package com.taltedex.acid

import android.app.Application
import com.taltedex.acid.presentation.modules.AppModule
import dagger.ObjectGraph

/**
 * The acid half's application: it builds the app graph on create. The app's Application class
 * extends it.
 */
open class AcidApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        scopedGraph = ObjectGraph.create(AppModule(this))
    }

    companion object {
        /**
         * The app graph, set in onCreate.
         */
        @JvmStatic
        lateinit var scopedGraph: ObjectGraph
            private set

        /**
         * The app graph plus a screen's or view's own module.
         */
        @JvmStatic
        fun getScopedGraph(module: Any): ObjectGraph = scopedGraph.plus(module)
    }
}
