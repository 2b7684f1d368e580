package com.lzx.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.bean.LoginUserInfoBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.utils.AuthorizationUtils;
import com.lzx.base.utils.ConfigureInitUtils;
import com.lzx.base.utils.RxHttpPluginsUtils;
import com.lzx.base.utils.config.OnLineConfigManager;
import com.lzx.base.utils.dictionary.DictionaryManager;
import com.lzx.base.utils.dictionary.bean.DictDataBean;
import com.rxjava.rxlife.RxLife;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoNetTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
        // The Application's start reads the address (ConfigureInitUtils.initServiceAddress).
        System.setProperty(ConfigureInitUtils.SERVER_URL, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        RxHttpPluginsUtils.initRxHttpPlugins();
        LoginCache.clearLoginCache();
    }

    private static LoginTokenBean login(String username, String password) {
        return UserInfoNet.getInstance().accountLogin(username, password)
                .toObservableResponse(LoginTokenBean.class).blockingFirst();
    }

    @Test
    public void loginThenUserInfoWithTheNewToken() {
        LoginTokenBean token = login("admin", "admin123");
        LoginUserInfoBean info = UserInfoNet.getInstance().getUserInfo()
                .addHeader("Authorization", AuthorizationUtils.getHeaderAuthorization(token))
                .toObservableResponse(LoginUserInfoBean.class).blockingFirst();
        assertEquals("admin", info.getUserName());
        assertEquals(2, info.getEmployees().size());
        assertEquals("王老师", info.getEmployees().get(0).getEmpName());
        assertEquals(Long.valueOf(101), info.getEmployees().get(0).getDeptId());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        UserInfoNet.getInstance().accountLogin("admin", "wrong")
                .toObservableResponse(LoginTokenBean.class)
                .test().awaitDone(10, TimeUnit.SECONDS)
                .assertErrorMessage("账号或密码错误");
    }

    @Test
    public void refusedCodeReachesTheErrorConsumerOnMain() {
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        AtomicReference<Throwable> error = new AtomicReference<>();
        // No token at all: the server answers code 401.
        UserInfoNet.getInstance().getUserInfo().toObservableResponse(LoginUserInfoBean.class)
                .as(RxLife.asOnMain(owner))
                .subscribe(info -> fail("no user without a token"), error::set);
        long end = System.currentTimeMillis() + 10000;
        while (error.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(error.get());
        assertEquals("登录状态已过期，请重新登录", error.get().getMessage());
    }

    @Test
    public void cachedTokenSignsRequestsUntilCleared() {
        LoginCache.setLoginTokenCache(login("zhangsan", "zs123456"));
        LoginUserInfoBean info = UserInfoNet.getInstance().getUserInfo()
                .toObservableResponse(LoginUserInfoBean.class).blockingFirst();
        assertEquals("zhangsan", info.getUserName());
        assertEquals(1, info.getEmployees().size());
        LoginCache.clearLoginCache();
        UserInfoNet.getInstance().getUserInfo().toObservableResponse(LoginUserInfoBean.class)
                .test().awaitDone(10, TimeUnit.SECONDS).assertError(IOException.class);
    }

    @Test
    public void systemNameAndSexDictionary() {
        assertEquals("互动训练管理系统", OnLineConfigManager.getInstance().querySystemName().blockingFirst());
        List<DictDataBean> sex = DictionaryManager.getInstance().querySysUserSexByDictType().blockingFirst();
        assertEquals(3, sex.size());
        assertEquals("1", sex.get(1).getDictValue());
        assertEquals("女", sex.get(1).getDictLabel());
    }
}
