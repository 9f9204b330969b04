// Stand-in for EasyImage (com.app3null:easyimage), which is not served here, with only the members the app calls.
package com.app3null.easyimage

/** ImageSource, under the name the app's code uses. */
typealias b_2 = ImageSource
