package app.callbacks

/** CustomizeLayerSelector's refresh step: CustomizeLoadCoroutine's bodies, which don't suspend, run in place. */
fun CustomizeLoadCoroutine.run(): Any? = invokeSuspend(Unit)
