/*
 * Defines the profile screen's three data-free actions: loading the user, logging out and loading
 * terms. Each is shared through an INSTANCE singleton, and since they carry no fields, a handler
 * tells them apart by type alone.
 */
package com.lorvonex.se7etak.profile.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.mvi.Action;

public abstract class ProfileAction implements Action {
    public ProfileAction(DefaultConstructorMarker marker) {}

    public ProfileAction() {}

    public static final class LoadUser extends ProfileAction {
        public static final LoadUser INSTANCE = new LoadUser();

        public LoadUser() {
            super(null);
        }
    }

    public static final class Logout extends ProfileAction {
        public static final Logout INSTANCE = new Logout();

        public Logout() {
            super(null);
        }
    }

    public static final class LoadTerms extends ProfileAction {
        public static final LoadTerms INSTANCE = new LoadTerms();

        public LoadTerms() {
            super(null);
        }
    }
}
