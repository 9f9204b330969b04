// Stand-in for MaterialIntro (com.app3null:materialintro), which is not served here, with only the members the app calls.
package com.app3null.materialintro.sequence;

/** Told how a tutorial sequence goes on, under the names the app's code overrides. */
public interface MaterialIntroSequenceListener {
    /** A step was closed; counter steps of total have been shown. */
    void onStepCompleted(boolean success, String viewId, int counter, int total);

    /** The sequence is over: finished, or its last step was closed. */
    void createInitialState();
}
