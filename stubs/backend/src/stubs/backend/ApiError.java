// Local stand-in for the app's REST backend (tests and start runs only): an error reply.
package stubs.backend;

/** Thrown by a handler; the server turns it into {"message", "errorList":[{"message"}]} with this status. */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, message);
    }

    static ApiError unauthorized() {
        return new ApiError(401, "Unauthorized");
    }
}
