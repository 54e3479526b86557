/*
 * Stand-in back end (stubs/server): the app's REST and gRPC servers, on this machine only, for the tests and the
 * start command (the real back end can't be had). It holds accounts seeded from stubs/server/data/accounts.json,
 * issues tokens at sign-in and checks them on every later call, and keeps what the app sends per member.
 *
 * How to add a service (one file a service, one line here):
 *  - REST: a class in com.velvevia.stubserver.rest implementing Router.Area (one per Retrofit resource or area);
 *    in register(router) it adds its routes: router.member("GET", "/mobile/v1/users/me/bg/{id}", this::read)
 *    (member = needs the bearer token; call.member is the caller), router.client(...) (the app's client
 *    credentials), router.open(...) (anyone). Handlers read call.json()/call.body(Type.class)/call.param(..) and
 *    answer Reply.ok(value), Reply.status(204), Reply.error(...). Add it to REST_AREAS below.
 *  - gRPC: a class in com.velvevia.stubserver.grpc extending the generated com.velvevia.protobuf.grpc.*Grpc.*ImplBase;
 *    GrpcAuth.member() is the caller (every call is token-checked). Add it to GRPC_SERVICES below.
 *  - Per-member data: member.data("area.key", ArrayList::new) (synchronize on it when changing it); seed fields an
 *    area needs go on the accounts in data/accounts.json (member.account), other data files in stubs/server/data
 *    (StubServer.dataFile(name)). Compute answers from what is stored and sent; no canned replies.
 * Ports: -Dstubserver.rest.port (8089) and -Dstubserver.grpc.port (8090), as the app's host strings name them.
 */
package com.velvevia.stubserver;

import com.velvevia.stubserver.grpc.ActionPlanService;
import com.velvevia.stubserver.grpc.BiometricInfoService;
import com.velvevia.stubserver.grpc.BGObservationService;
import com.velvevia.stubserver.grpc.ChatSetupModeratorService;
import com.velvevia.stubserver.grpc.DexcomAuthorizationService;
import com.velvevia.stubserver.grpc.CoachingSessionService;
import com.velvevia.stubserver.grpc.DppCoachingService;
import com.velvevia.stubserver.grpc.FoodFocusService;
import com.velvevia.stubserver.grpc.FoodLogService;
import com.velvevia.stubserver.grpc.AlertFlowService;
import com.velvevia.stubserver.grpc.DiagnosisService;
import com.velvevia.stubserver.grpc.FlowAdminService;
import com.velvevia.stubserver.grpc.GrpcAuth;
import com.velvevia.stubserver.grpc.NudgeService;
import com.velvevia.stubserver.grpc.OneAppMigrationService;
import com.velvevia.stubserver.rest.BPRoutes;
import com.velvevia.stubserver.rest.ChallengeRoutes;
import com.velvevia.stubserver.rest.CdnRoutes;
import com.velvevia.stubserver.rest.ChatRoutes;
import com.velvevia.stubserver.rest.CoachEmailRoutes;
import com.velvevia.stubserver.rest.DeviceRoutes;
import com.velvevia.stubserver.grpc.PartnerCredentialService;
import com.velvevia.stubserver.rest.BGRoutes;
import com.velvevia.stubserver.rest.BelnovelRoutes;
import com.velvevia.stubserver.rest.DexcomRoutes;
import com.velvevia.stubserver.rest.EnrollmentRoutes;
import com.velvevia.stubserver.rest.FoodRoutes;
import com.velvevia.stubserver.rest.GardafenCareRoutes;
import com.velvevia.stubserver.rest.GardafenDirectoryRoutes;
import com.velvevia.stubserver.rest.GardafenMessageRoutes;
import com.velvevia.stubserver.rest.GardafenRoutes;
import com.velvevia.stubserver.rest.GardafenSsoRoutes;
import com.velvevia.stubserver.rest.Router;
import com.velvevia.stubserver.rest.ShareRoutes;
import com.velvevia.stubserver.rest.UserAuthRoutes;
import com.velvevia.stubserver.rest.WeightRoutes;
import io.grpc.BindableService;
import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.ServerInterceptors;
import io.grpc.okhttp.OkHttpServerBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.function.Supplier;

public final class StubServer {

    /** The REST areas, one line each. */
    private static final List<Supplier<Router.Area>> REST_AREAS = List.of(
            UserAuthRoutes::new,
            GardafenSsoRoutes::new,
            EnrollmentRoutes::new,
            GardafenMessageRoutes::new,
            GardafenCareRoutes::new,
            GardafenDirectoryRoutes::new,
            GardafenRoutes::new,
            ChatRoutes::new,
            CoachEmailRoutes::new,
            BPRoutes::new,
            WeightRoutes::new,
            DeviceRoutes::new,
            BGRoutes::new,
            DexcomRoutes::new,
            BelnovelRoutes::new,
            ChallengeRoutes::new,
            FoodRoutes::new,
            ShareRoutes::new,
            CdnRoutes::new,
            com.velvevia.stubserver.rest.FitbitRoutes::new,
            com.velvevia.stubserver.rest.StepRoutes::new,
            com.velvevia.stubserver.rest.OnboardingRoutes::new,
            com.velvevia.stubserver.rest.ProfileRoutes::new,
            com.velvevia.stubserver.grpc.EducationService.Pages::new,
            FoodLogService.Photos::new);

    /** The gRPC services, one line each. */
    private static final List<Supplier<BindableService>> GRPC_SERVICES = List.of(
            OneAppMigrationService::new,
            ChatSetupModeratorService::new,
            BiometricInfoService::new,
            BGObservationService::new,
            PartnerCredentialService::new,
            DexcomAuthorizationService::new,
            CoachingSessionService::new,
            DppCoachingService::new,
            FoodLogService::new,
            FoodFocusService::new,
            DiagnosisService::new,
            NudgeService::new,
            AlertFlowService::new,
            FlowAdminService::new,
            ActionPlanService::new,
            com.velvevia.stubserver.grpc.EducationService::new,
            com.velvevia.stubserver.grpc.EducationService.Activity::new);

    private static boolean started;

    private StubServer() {
    }

    /** Starts the server once per JVM (the tests' runner and the start command call this). */
    public static synchronized void startOnce() {
        if (started) return;
        try {
            start(Integer.getInteger("stubserver.rest.port", 8089), Integer.getInteger("stubserver.grpc.port", 8090));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: can't start", e);
        }
        started = true;
    }

    static void start(int restPort, int grpcPort) throws IOException {
        Router router = new Router(key("cLibGetClientSecret"));
        for (Supplier<Router.Area> area : REST_AREAS) router.add(area.get());
        router.start(restPort);
        OkHttpServerBuilder grpc = OkHttpServerBuilder.forPort(
                new InetSocketAddress("127.0.0.1", grpcPort), InsecureServerCredentials.create());
        GrpcAuth auth = new GrpcAuth();
        for (Supplier<BindableService> service : GRPC_SERVICES) {
            grpc.addService(ServerInterceptors.intercept(service.get(), auth));
        }
        Server server = grpc.build().start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.shutdownNow();
            router.stop();
        }));
    }

    /** A file in stubs/server/data (-Dstubserver.data, else found from the working directory upwards). */
    public static Path dataFile(String name) {
        String dir = System.getProperty("stubserver.data");
        return dir != null ? Path.of(dir, name) : find("stubs/server/data").resolve(name);
    }

    /** A stand-in key that the native key bridge stand-in gives the app (the client secret, the Dexcom key ...). */
    public static String key(String name) throws IOException {
        String keys = System.getProperty("stubs.keys");
        Path file = keys != null ? Path.of(keys) : find("stubs/native").resolve("keys.properties");
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            properties.load(in);
        }
        return properties.getProperty(name, "");
    }

    private static Path find(String relative) {
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isDirectory(dir.resolve(relative))) return dir.resolve(relative);
        }
        throw new IllegalStateException("stand-in server: no " + relative + " above " + Path.of("").toAbsolutePath());
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        startOnce();
        System.out.println("Stand-in server: REST on 127.0.0.1:" + Integer.getInteger("stubserver.rest.port", 8089)
                + ", gRPC on 127.0.0.1:" + Integer.getInteger("stubserver.grpc.port", 8090));
        Thread.currentThread().join();
    }
}
