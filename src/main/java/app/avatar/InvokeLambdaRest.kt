// The cases of InvokeLambda that are not in the build yet: kind 3 (the stickers tab's category click) and the default case (a coroutine-flow
// internal the release build had merged in). They go back as their screens come in.
      3 -> {
        // Case 3 takes first as the category name and second as its type, the order that
        // SuggestAdCallback expects.
        val suggestFragment = receiver as SuggestFragment
        val name = first as String
        val type = second as String
        // The category screen opens from the callback when the controller calls onNextAction, not
        // from this branch.
        AdController.getInstance().show(suggestFragment.activity, SuggestAdCallback(suggestFragment, name, type))
        Unit
      }
      else -> {
        // Compares each context element with collector.g. A differing element other than a Job
        // forces Int.MIN_VALUE. Matching elements add one.
        val collector = receiver as y8.o_2
        // For example, starting from 0, a matching Job gives 1 and a matching dispatcher gives 2.
        // A differing element then sets Int.MIN_VALUE, and later matches only add one each, so the
        // total stays negative.
        var count = first as Int
        val element = second as CoroutineContext.Element
        val key = element.key
        val collectElement = collector.g[key]
        if (key === Job) {
          val collectJob = collectElement as Job?
          // Walks up scope coroutines to find the job that emitted the value
          var job: Job? = element as Job
          var emissionParentJob: Job? = null
          while (job != null) {
            // Climbs parent links through z8.q_2 jobs and stops at collectJob or the first job of
            // another type.
            if (job === collectJob || job !is z8.q_2) {
              emissionParentJob = job
              break
            }
            // When this lookup yields null, the loop ends with emissionParentJob still null, which
            // passes the check below only if collectJob is null too.
            val handle = u8.k0_2.b.get(job) as u8.n_2?
            job = handle?.parent
          }
          // The check compares references. A Job element of another type that is not collectJob
          // stops the climb at itself and throws.
          if (emissionParentJob !== collectJob) {
            throw IllegalStateException(
              "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                emissionParentJob + ", expected child of " + collectJob +
                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
          }
          // The Job counts only when collector.g holds one.
          if (collectJob != null) {
            count++
          }
        } else if (element !== collectElement) {
          count = Int.MIN_VALUE
        } else {
          count++
        }
        count
      }
