/*
 * Writes the welcome footer: plain welcome_popup_footer_part1 text, then ByteUtils.appendNode adds
 * the clickable part that FooterLinkSpan writes.
 */
package app.welcome2

import de.selreria.app.R
import util.ByteUtils
import app.text.SpanBuilder

class FooterSpan(val dialog: WelcomeDialog) : Function1<SpanBuilder, Unit>
{

    override fun invoke(span: SpanBuilder)
    {
        span.text(dialog.context.getString(R.string.welcome_popup_footer_part1))
        ByteUtils.appendNode(span, FooterLinkSpan(dialog))
    }
}
