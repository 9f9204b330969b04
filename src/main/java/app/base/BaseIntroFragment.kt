/*
 * Base for menu fragments that run an on-screen tutorial over their views. showSequence finds or
 * creates the IntroSequence shared by the host activity, adds a TutorialView for each new
 * TutorialTarget, then starts or finishes the sequence. buildIntroConfig builds one such target: a
 * message bubble with next and skip buttons pointing at a given view. The chosen sequence is kept
 * in introSequence so the fragment can finish it when its view is destroyed.
 */
package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.swipe.TutorialView
import app.tour.FocusArea
import app.tour.Gravity
import app.tour.ShapeType
import app.tour.Side
import app.tutorial.IntroConfigurator
import app.tutorial.IntroSequence
import app.intro.StepListener as IntroViewListener
import app.tutorial.target.TutorialScrollConfig
import app.tutorial.target.TutorialTarget
import app.text.SpanBuilder
import app.util.shape.ShapeBuilder
import app.viewmodel.BaseViewModel
import com.app3null.materialintro.sequence.MaterialIntroSequenceListener
import de.selreria.app.R

/**
 * Base fragment class
 *
 * @param <VIEW_STATE> fragment view state
 * @param <VIEW_MODEL> fragment view model
 */
abstract class BaseIntroFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> : BaseMenuFragment<VIEW_STATE, VIEW_MODEL>(),
    MaterialIntroSequenceListener {

    private val lock = object {}
    /**
     * The sequence last chosen by showSequence, or null before any call, after createInitialState,
     * or when no activity was attached at that call.
     */
    var introSequence: IntroSequence? = null

    /**
     * Only drops the reference; a sequence already running stays in IntroSequence.instances and
     * keeps its steps.
     */
    override fun createInitialState() {
        introSequence = null
    }

    /**
     * Finishing the sequence here means a tutorial does not outlive the view whose children it
     * points at.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        introSequence?.finish()
    }

    /**
     * Several fragments of one activity can call this and share one sequence, each adding its own
     * targets. delay becomes the sequence's delayMillis; nothing happens when the fragment has no
     * activity.
     */
    fun showSequence(delay: Long = 1000, list: List<TutorialTarget>) {

        // adds a view for every target the sequence doesn't show yet
        fun configure(sequence: IntroSequence) {
            // A target is skipped if any existing step's viewId matches either its viewId or its
            // target view's tag string. For example, an existing step with viewId "a" blocks a new
            // target whose viewId is null but whose targetView has the tag "a".
            list.forEach { config ->
                if (sequence.configs.all { o -> o.viewId != config.viewId && o.viewId != config.targetView?.tag?.toString() }) {
                    val sequenceActivity = sequence.activity
                    val configurator = IntroConfigurator(sequence)
                    val newView = TutorialView(sequenceActivity).apply {
                        // The activity only receives step callbacks if it implements the step
                        // listener.
                        if (sequenceActivity is IntroViewListener) {
                            materialIntroListener = sequenceActivity
                        }
                        isCancelable = config.isCancelable
                        side = config.side
                        scrollConfig = config.scrollConfig
                        isDismissOnTouch = config.isDismissOnTouch
                        focusMargin = config.focusMargin
                        focusPadding = config.focusPadding
                        isAnimated = config.isAnimated
                        delayMillis = config.delayMillis
                        focusArea = config.focusArea
                        gravity = config.gravity
                        isFocusable = config.isFocusable
                        isLocked = config.isLocked
                        radiusX = config.radiusX
                        radiusY = config.radiusY
                        offsetX = config.offsetX
                        offsetY = config.offsetY
                        widthDp = config.widthDp
                        heightDp = config.heightDp
                        strokeWidth = config.strokeWidth
                        strokeColor = config.strokeColor
                        fillColor = config.fillColor
                        textColor = config.textColor
                        textAlpha = config.textAlpha
                        contentView = config.contentView
                        titleView = config.titleView
                        // The id and target view are set only when present, so a target may give
                        // either one.
                        config.viewId?.run { setViewId(this) }
                        config.targetView?.run { setTargetView(this) }
                        maxWidth = config.maxWidth
                        minWidth = config.minWidth
                        shapeType = config.shapeType
                        shadowRadius = config.shadowRadius
                        shadowColor = config.shadowColor
                    }
                    // The view goes through IntroConfigurator before it is appended, so it joins
                    // the step list already set up.
                    configurator.invoke(newView)
                    sequence.configs.plusAssign(newView)
                }
            }
        }

        var sequence: IntroSequence? = null
        if (activity != null) {
            val hostActivity = activity!!
            // Reuses the first registered sequence for this activity; if there is none, it creates
            // one and adds it to the shared instances list, which is why one activity never gets
            // two sequences.
            sequence = IntroSequence.instances
                .filter { it.activity == hostActivity }
                .ifEmpty {
                    listOf(
                        IntroSequence(
                            hostActivity
                        ).also { IntroSequence.instances.add(it) })
                }[0]
            if (activity is MaterialIntroSequenceListener && sequence != null) {
                sequence.listener = activity as MaterialIntroSequenceListener
            }
            // This assignment, and the one in the run block below, replace the activity listener
            // set just before, so this fragment ends up as the sequence's listener.
            sequence?.listener = this
            sequence?.delayMillis = delay
            sequence?.run {
                listener = this@BaseIntroFragment
            }

            sequence?.let(::configure)
            sequence?.run {
                // A sequence that has already finished and is ready gets finish() again, and no
                // new step is posted; otherwise it is only started when not yet running, so a
                // second call does not restart it.
                if (finished && ready) {
                    finish()
                    return@run
                }
                if (!running) {
                    postNextStep()
                }
            }
        }
        introSequence = sequence
    }

    override fun onViewDestroyed() {}

    /**
     * Builds a centred target with animation off and a 200 ms delay, pointing at view, with the
     * given text as message; the defaults are a non-cancelable circle placed to the right.
     */
    fun buildIntroConfig(
        text: SpanBuilder,
        view: View,
        isCancelable: Boolean = false,
        side: Side = Side.RIGHT,
        shapeType: ShapeType = ShapeType.CIRCLE,
        scrollConfig: TutorialScrollConfig? = null
    ): TutorialTarget {

        // Because a root is passed, inflate attaches the layout to that new FrameLayout and
        // returns the FrameLayout, so the content view is this wrapper.
        val introView = layoutInflater.inflate(
            R.layout.view_introduction, FrameLayout(requireContext())
        )
        return TutorialTarget().apply {
            this.isCancelable = isCancelable
            this.side = side
            gravity = Gravity.CENTER
            focusArea = FocusArea.ALL
            this.scrollConfig = scrollConfig
            isAnimated = false
            delayMillis = 200
            isLocked = false
            this.shapeType = shapeType
            targetView = view
            contentView = introView.apply {
                findViewById<AppCompatTextView>(R.id.tvIntroMessage).text = text
                findViewById<AppCompatTextView>(R.id.tvNext).run {
                    val shapeBuilder = ShapeBuilder().apply {
                        reset()
                        setCornerRadius(Int.MAX_VALUE)
                        attrs.apply {
                            rippleEnabled = true
                            gradientEnabled = true
                        }
                        applyGradient()
                        attrs.gradientStartColor = ContextCompat.getColor(context, R.color.gradientStart)
                        attrs.gradientEndColor = ContextCompat.getColor(context, R.color.gradientEnd)
                        attrs.rippleColor = ContextCompat.getColor(context, R.color.darkPinkRipple)
                    }
                    // Both drawables come from the same builder: the first keeps the gradient,
                    // then the attrs are changed, so the second has no gradient and a black stroke
                    // with alpha 60 of 255.
                    val normalDrawable = shapeBuilder.build()
                    shapeBuilder.attrs.gradientEnabled = false
                    shapeBuilder.attrs.strokeColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.black), 60)
                    val disabledDrawable = shapeBuilder.build()
                    val passiveStateDrawable = ColorDrawable(Color.TRANSPARENT)
                    val stateListDrawable = StateListDrawable()
                    // StateListDrawable uses the first state that matches, so the disabled state
                    // must come before the wildcard, or the gradient would also show on a disabled
                    // button.
                    if (disabledDrawable != null) stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
                    stateListDrawable.addState(StateSet.WILD_CARD, normalDrawable)
                    background = stateListDrawable
                }
                // The second argument to ClickHandler is 0 for the next button and 1 for the skip
                // button.
                findViewById<AppCompatTextView>(R.id.tvNext).setOnClickListener(ClickHandler(this@BaseIntroFragment, 0))
                findViewById<AppCompatTextView>(R.id.tvSkip).setOnClickListener(ClickHandler(this@BaseIntroFragment, 1))
            }
        }
    }

    /**
     * Finished steps are ignored by default.
     */
    override fun onStepCompleted(success: Boolean, id: String, count: Int, remaining: Int) {}
}
