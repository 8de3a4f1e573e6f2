package app.listeners

import app.callback.AdFlowCallback

/** The random-all ad's callback: the screen stays as it is once the ad is done. */
class AdActionListener : AdFlowCallback()
