package app.repository

/**
 * A wrapper class to list, a repository action
 * with it's accepting argument type and return type
 *
 * @param REPOSITORY type of the repository where the action is listed under
 * @param ARG_TYPE of the accepting action parameter
 * @param RETURN_TYPE of the return type from the action execution
 */

abstract class RepositoryAction<REPOSITORY, ARG_TYPE, out RETURN_TYPE>(val repository: REPOSITORY) {
    /**
     * arg defaults to null, so implementations must accept a call without an argument.
     */
    abstract fun execute(arg: ARG_TYPE? = null): RETURN_TYPE
}
