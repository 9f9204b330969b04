package app.ui

/**
 * The chat partner's menu (showListDialog): 0 unblocks a blocked partner or blocks one who is
 * not, 1 asks for the report reason, 2 asks to confirm deleting the conversation. That is the first
 * commit's ReportDialogListener (its second argument runs for a blocked partner).
 */
typealias UserMenuListener = ReportDialogListener
