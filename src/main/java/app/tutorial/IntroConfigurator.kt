/*
 * Applied to a tutorial item, it sets the sequence's delay only while the sequence has no
 * configured items and zero otherwise, then attaches the sequence's step listener.
 */
package app.tutorial

import app.swipe.TutorialView as MaterialIntroItem

class IntroConfigurator(private val sequence: IntroSequence) : (MaterialIntroItem) -> Unit {
    override fun invoke(materialIntro: MaterialIntroItem) {
        if (sequence.configs.isEmpty())
            materialIntro.delayMillis = sequence.delayMillis
        else materialIntro.delayMillis = 0L

        materialIntro.materialIntroListener = sequence.stepListener
    }
}
