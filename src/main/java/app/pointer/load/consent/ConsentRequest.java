package app.pointer.load.consent;

/**
 * One consent check and the listener that gets its result.
 */
public class ConsentRequest {
    public ConsentForm consentForm;
    public ConsentForm.ConsentListener listener;

    public ConsentRequest(ConsentForm consentForm, ConsentForm.ConsentListener listener) {
        this.consentForm = consentForm;
        this.listener = listener;
    }
}
