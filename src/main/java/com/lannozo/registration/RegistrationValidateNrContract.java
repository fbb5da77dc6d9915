/*
 * Callbacks the number-validation screen implements: finishing or failing authentication, resend
 * label and countdown text, call, SMS and info visibility, and progress.
 */
package com.lannozo.registration;

public interface RegistrationValidateNrContract {

    void finishAuthentication();

    void errorInAuthentication(Throwable error);

    void changeResendOptionsLabelText(int stringId);

    void changeResendOptionsTimerText(long differenceTime);

    void setResendOptionsLabelVisibility(int visibility);

    void setResendOptionsTimerVisibility(int visibility);

    void setSendCodeByCallVisibility(int visibility);

    void setSendCodeBySmsVisibility(int visibility);

    void setSmsCodeInfoVisibility(int visibility);

    void showProgress();

}
