package android.singular.sdk;

/**
 * Single callback that receives the SingularLinkParams for a resolved link.
 */
public interface SingularLinkHandler {
    void onResolved(SingularLinkParams singularLinkParams);
}
