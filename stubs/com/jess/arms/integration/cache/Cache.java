// Replaces MVPArms' (com.jess.arms, not served) cache type of AppComponent.extras().
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);
}
