// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.FitnessOptions from
// play-services-fitness, which no registry serves). It keeps the requested data types and access
// levels and turns them into the OAuth scopes that GoogleSignIn (play-services-auth) checks.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopeUris;

    private FitnessOptions(Set<String> scopeUris) {
        this.scopeUris = scopeUris;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return GoogleSignInOptionsExtension.FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        for (String uri : scopeUris) {
            scopes.add(new Scope(uri));
        }
        return scopes;
    }

    // Google Fit guards each data type by its category's scope; step counts are activity data.
    private static String scopeUri(DataType dataType, int accessType) {
        String category;
        if (dataType.getName().startsWith("com.google.step_count")) {
            category = "activity";
        } else {
            throw new IllegalArgumentException("Unsupported data type " + dataType.getName());
        }
        return "https://www.googleapis.com/auth/fitness." + category + (accessType == ACCESS_READ ? ".read" : ".write");
    }

    public static final class Builder {
        private final Set<String> scopeUris = new LinkedHashSet<>();

        private Builder() {
        }

        public Builder addDataType(DataType dataType, int accessType) {
            if (accessType != ACCESS_READ && accessType != ACCESS_WRITE) {
                throw new IllegalArgumentException("valid access types are FitnessOptions.ACCESS_READ or FitnessOptions.ACCESS_WRITE");
            }
            scopeUris.add(scopeUri(dataType, accessType));
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(scopeUris));
        }
    }
}
