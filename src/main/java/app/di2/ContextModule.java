/*
 * Exposes the Context held by an ApplicationContextModule as a javax.inject Provider; get
 * delegates to the static provideContext so callers without a ContextModule instance can use the
 * same lookup.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import java.util.Objects;

public final class ContextModule implements Provider {
  private final dagger.hilt.android.internal.modules.ApplicationContextModule module;

  public ContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(dagger.hilt.android.internal.modules.ApplicationContextModule instance) {
    Context context = instance.a;
    // Fails fast with a NullPointerException when field a is null instead of handing null to a
    // consumer.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
