package in.sysalor.app.krishakbondhu.models;

/**
 * The server's answer to an Aadhaar search or upload.
 */
public class AadhaarResponse {
    /**
     * data is what a search found and what the upload screen fills in; message is shown after an
     * upload.
     */
    private Data data;
    private String message;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
