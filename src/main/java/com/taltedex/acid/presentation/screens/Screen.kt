package com.taltedex.acid.presentation.screens

import com.taltedex.acid.AcidApplication

/**
 * Injects the dependencies of this [Screen]
 * from the application's scoped graph.
 */
fun Screen.injectDependencies() =
        AcidApplication.scopedGraph.inject(this)
