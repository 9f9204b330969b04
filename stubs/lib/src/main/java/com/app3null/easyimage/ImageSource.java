// Stand-in for EasyImage (com.app3null:easyimage), which is not served here, with only the members the app calls.
package com.app3null.easyimage;

/** Where a picked image came from. */
public enum ImageSource {
    GALLERY,
    CAMERA
}
