// Replaces MVPArms' (com.jess.arms, not served) repository manager: hands out the Retrofit services.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
