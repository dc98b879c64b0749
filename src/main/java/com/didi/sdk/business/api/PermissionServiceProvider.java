package com.didi.sdk.business.api;

/**
 * The app's runtime permissions: what each request asks for, the permission models that run a
 * request, and the callback that hears the answer.
 */
public interface PermissionServiceProvider {
    /** One request: the Android permissions it asks for, its code and scene, and who runs it. */
    interface Permission {
        String[] getString();

        String getDesc();

        int getRequestCode();

        boolean isCompulsive();

        Class<?> getCheckerClz();

        int getScene();

        boolean checkOnPageStarted();
    }

    interface CalendarPermission {
        Permission getDefault();
    }

    interface CameraPermission {
        Permission getOnH5TakePic();

        Permission getOnScanCode();

        Permission getOnFaceVerify();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }

    /** Told whether the permission was granted; onGranted/onDenied are the same answers. */
    interface RequestCallback {
        void onPermissionGranted(Permission permission);

        void onPermissionDenied(Permission permission);

        default void onGranted(Permission permission) {
            onPermissionGranted(permission);
        }

        default void onDenied(Permission permission) {
            onPermissionDenied(permission);
        }
    }
}
