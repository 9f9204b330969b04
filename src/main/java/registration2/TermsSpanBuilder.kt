package registration2

import androidx.core.content.ContextCompat
import app.text.SpanBuilder
import de.selreria.app.R
import de.selreria.app.presentation.main.register.thirdStep.ThirdStepFragment
import util.ByteUtils

/**
 * The terms line of the last registration step: the terms and conditions (legal text 1) and the
 * privacy policy (legal text 2), each opening its text when tapped.
 */
class TermsSpanBuilder(private val fragment: ThirdStepFragment) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        ByteUtils.appendNode(span, LegalTextLink(fragment, 1, R.string.settings_screen_terms_conditions))
        span.text(" · ")
        ByteUtils.appendNode(span, LegalTextLink(fragment, 2, R.string.settings_screen_privacy))
    }

    private class LegalTextLink(
        private val fragment: ThirdStepFragment,
        private val legalTextType: Int,
        private val textRes: Int
    ) : (SpanBuilder) -> Unit {
        override fun invoke(span: SpanBuilder) {
            span.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
            span.textDecoration = "underline"
            span.onClick = { fragment.viewModel.showLegalText(legalTextType) }
            span.text(fragment.getString(textRes))
        }
    }
}
