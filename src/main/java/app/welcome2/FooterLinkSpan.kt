/*
 * Writes the footer's clickable part into a span builder: primary-colored
 * welcome_popup_footer_part2 text whose click runs DismissAction, sliding the dialog out.
 */
package app.welcome2

import androidx.core.content.ContextCompat
import de.selreria.app.R
import app.text.SpanBuilder

class FooterLinkSpan(val dialog: WelcomeDialog) : Function1<SpanBuilder, Unit>
{

    override fun invoke(span: SpanBuilder)
    {
        span.color = ContextCompat.getColor(dialog.context, R.color.colorPrimary)
        span.text(dialog.context.getString(R.string.welcome_popup_footer_part2))
        span.onClick = DismissAction(dialog)
    }

}
