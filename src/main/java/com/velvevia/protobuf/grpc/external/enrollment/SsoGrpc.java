/*
 * Builds the client and server wiring for a unary gRPC service named Sso with two calls,
 * RouteExternalUser and RegisterExternalUser. Each call's MethodDescriptor is built on first use,
 * cached in a volatile static field, and reused by every stub and by the server binding. The
 * service descriptor is built from both method descriptors. Clients pick one of three stub styles
 * over a Channel: async callback, blocking or ListenableFuture. On the server,
 * SsoImplBase.bindService registers both methods and sends each request through MethodHandlers,
 * which uses an integer method id to choose the overridable method.
 */
package com.velvevia.protobuf.grpc.external.enrollment;

import com.velvevia.protobuf.grpc.external.enrollment.sso.RouteExternalUsers;

public final class SsoGrpc {

  /**
   * Fully qualified service name, joined with each method name as service/method in the RpcMethod
   * annotations and in generateFullMethodName; changing it changes the path that clients and
   * servers must agree on.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.enrollment.Sso";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<RouteExternalUsers.RouteExternalUserRequest,
      RouteExternalUsers.RouteExternalUserResponse> getRouteExternalUserMethod;

  /**
   * Returns the cached descriptor for RouteExternalUser, building it on first use with
   * double-checked locking: a lock-free read of the volatile field, then a second read under the
   * SsoGrpc class lock so only one thread builds it, after which callers skip the lock. The
   * descriptor marks the call as unary and sampled for local tracing, and it marshals through
   * protobuf marshallers taken from the default request and response instances.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RouteExternalUser",
      requestType = RouteExternalUsers.RouteExternalUserRequest.class,
      responseType = RouteExternalUsers.RouteExternalUserResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RouteExternalUsers.RouteExternalUserRequest,
      RouteExternalUsers.RouteExternalUserResponse> getRouteExternalUserMethod() {
    // A local copy lets the fast path read the volatile field only once.
    io.grpc.MethodDescriptor<RouteExternalUsers.RouteExternalUserRequest, RouteExternalUsers.RouteExternalUserResponse> getRouteExternalUserMethod;
    if ((getRouteExternalUserMethod = SsoGrpc.getRouteExternalUserMethod) == null) {
      synchronized (SsoGrpc.class) {
        if ((getRouteExternalUserMethod = SsoGrpc.getRouteExternalUserMethod) == null) {
          // Assigns the shared field and the local in one expression, so the value returned is the
          // same one published to other threads.
          SsoGrpc.getRouteExternalUserMethod = getRouteExternalUserMethod = 
              io.grpc.MethodDescriptor.<RouteExternalUsers.RouteExternalUserRequest, RouteExternalUsers.RouteExternalUserResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RouteExternalUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  RouteExternalUsers.RouteExternalUserRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  RouteExternalUsers.RouteExternalUserResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SsoMethodDescriptorSupplier("RouteExternalUser"))
              .build();
        }
      }
    }
    return getRouteExternalUserMethod;
  }

  /**
   * Cache for the RegisterExternalUser descriptor; it stays null until the getter below first
   * runs.
   */
  public static volatile io.grpc.MethodDescriptor<RouteExternalUsers.RouteExternalUserRequest,
      RouteExternalUsers.RouteExternalUserResponse> getRegisterExternalUserMethod;

  /**
   * Same lazy, lock-guarded build as getRouteExternalUserMethod, for RegisterExternalUser; it uses
   * the RouteExternalUserRequest and RouteExternalUserResponse types, so both calls marshal the
   * same messages and differ only in method name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterExternalUser",
      requestType = RouteExternalUsers.RouteExternalUserRequest.class,
      responseType = RouteExternalUsers.RouteExternalUserResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RouteExternalUsers.RouteExternalUserRequest,
      RouteExternalUsers.RouteExternalUserResponse> getRegisterExternalUserMethod() {
    io.grpc.MethodDescriptor<RouteExternalUsers.RouteExternalUserRequest, RouteExternalUsers.RouteExternalUserResponse> getRegisterExternalUserMethod;
    if ((getRegisterExternalUserMethod = SsoGrpc.getRegisterExternalUserMethod) == null) {
      synchronized (SsoGrpc.class) {
        if ((getRegisterExternalUserMethod = SsoGrpc.getRegisterExternalUserMethod) == null) {
          SsoGrpc.getRegisterExternalUserMethod = getRegisterExternalUserMethod = 
              io.grpc.MethodDescriptor.<RouteExternalUsers.RouteExternalUserRequest, RouteExternalUsers.RouteExternalUserResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RegisterExternalUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  RouteExternalUsers.RouteExternalUserRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  RouteExternalUsers.RouteExternalUserResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SsoMethodDescriptorSupplier("RegisterExternalUser"))
              .build();
        }
      }
    }
    return getRegisterExternalUserMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SsoStub newStub(io.grpc.Channel channel) {
    // Each stub starts with default CallOptions; AbstractStub's with-methods add deadlines or
    // other options by calling build to make a new stub.
    return new SsoStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static SsoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new SsoBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static SsoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new SsoFutureStub(channel);
  }

  /**
   * Server-side base: subclasses override routeExternalUser and registerExternalUser, and any
   * method left alone answers the client with an UNIMPLEMENTED status through
   * asyncUnimplementedUnaryCall.
   */
  public static abstract class SsoImplBase implements io.grpc.BindableService {

    public void routeExternalUser(RouteExternalUsers.RouteExternalUserRequest request,
        io.grpc.stub.StreamObserver<RouteExternalUsers.RouteExternalUserResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRouteExternalUserMethod(), responseObserver);
    }

    public void registerExternalUser(RouteExternalUsers.RouteExternalUserRequest request,
        io.grpc.stub.StreamObserver<RouteExternalUsers.RouteExternalUserResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterExternalUserMethod(), responseObserver);
    }

    /**
     * Binds both methods under the service descriptor, each wrapped as an async unary handler
     * whose MethodHandlers holds this instance and the id used for dispatch; being final,
     * subclasses cannot change the binding.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getRouteExternalUserMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RouteExternalUsers.RouteExternalUserRequest,
                RouteExternalUsers.RouteExternalUserResponse>(
                  this, METHODID_ROUTE_EXTERNAL_USER)))
          .addMethod(
            getRegisterExternalUserMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RouteExternalUsers.RouteExternalUserRequest,
                RouteExternalUsers.RouteExternalUserResponse>(
                  this, METHODID_REGISTER_EXTERNAL_USER)))
          .build();
    }
  }

  /**
   * Async stub: calls return at once, and the response or error is delivered later to the given
   * StreamObserver.
   */
  public static final class SsoStub extends io.grpc.stub.AbstractStub<SsoStub> {
    public SsoStub(io.grpc.Channel channel) {
      super(channel);
    }

    public SsoStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when options change, so each with-method yields a new stub that
     * shares the same channel.
     */
    @java.lang.Override
    public SsoStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SsoStub(channel, callOptions);
    }

    public void routeExternalUser(RouteExternalUsers.RouteExternalUserRequest request,
        io.grpc.stub.StreamObserver<RouteExternalUsers.RouteExternalUserResponse> responseObserver) {
      // Opens a new ClientCall for each invocation, using this stub's current call options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRouteExternalUserMethod(), getCallOptions()), request, responseObserver);
    }

    public void registerExternalUser(RouteExternalUsers.RouteExternalUserRequest request,
        io.grpc.stub.StreamObserver<RouteExternalUsers.RouteExternalUserResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterExternalUserMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each call waits on the calling thread for the single response, and a failed
   * call comes back as a runtime exception thrown by blockingUnaryCall.
   */
  public static final class SsoBlockingStub extends io.grpc.stub.AbstractStub<SsoBlockingStub> {
    public SsoBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public SsoBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public SsoBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SsoBlockingStub(channel, callOptions);
    }

    public RouteExternalUsers.RouteExternalUserResponse routeExternalUser(RouteExternalUsers.RouteExternalUserRequest request) {
      // Passes the channel itself rather than a new call, since blockingUnaryCall creates the
      // call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRouteExternalUserMethod(), getCallOptions(), request);
    }

    public RouteExternalUsers.RouteExternalUserResponse registerExternalUser(RouteExternalUsers.RouteExternalUserRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterExternalUserMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each call returns a Guava ListenableFuture that completes with the response or
   * fails with the call's error.
   */
  public static final class SsoFutureStub extends io.grpc.stub.AbstractStub<SsoFutureStub> {
    public SsoFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public SsoFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public SsoFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SsoFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<RouteExternalUsers.RouteExternalUserResponse> routeExternalUser(
        RouteExternalUsers.RouteExternalUserRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRouteExternalUserMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<RouteExternalUsers.RouteExternalUserResponse> registerExternalUser(
        RouteExternalUsers.RouteExternalUserRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterExternalUserMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids that MethodHandlers.invoke uses to choose the target method; they must stay distinct and
   * match the cases in its switch.
   */
  public static final int METHODID_ROUTE_EXTERNAL_USER = 0;
  public static final int METHODID_REGISTER_EXTERNAL_USER = 1;

  /**
   * Adapter that the server runtime calls for each request; it implements all four handler shapes,
   * but only the unary invoke sends anything on to the service.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final SsoImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(SsoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, a handler built in bindService with id 1 casts the untyped request and
      // observer and calls registerExternalUser; any id other than 0 or 1 throws AssertionError.
      switch (methodId) {
        case METHODID_ROUTE_EXTERNAL_USER:
          serviceImpl.routeExternalUser((RouteExternalUsers.RouteExternalUserRequest) request,
              (io.grpc.stub.StreamObserver<RouteExternalUsers.RouteExternalUserResponse>) responseObserver);
          break;
        case METHODID_REGISTER_EXTERNAL_USER:
          serviceImpl.registerExternalUser((RouteExternalUsers.RouteExternalUserRequest) request,
              (io.grpc.stub.StreamObserver<RouteExternalUsers.RouteExternalUserResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This switch has only a default case, so any call to the streaming invoke throws
      // AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf reflection data: the file descriptor comes from SsoApi, and the service is
   * looked up by the short name Sso, which must match the proto service name or the lookup returns
   * null.
   */
  public static abstract class SsoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return SsoApi.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("Sso");
    }
  }

  /**
   * Attached to the whole service descriptor; it adds nothing to the inherited file and service
   * lookups.
   */
  public static final class SsoFileDescriptorSupplier
      extends SsoBaseDescriptorSupplier {
  }

  /**
   * Attached to each method descriptor; methodName must equal the proto method name, since
   * getMethodDescriptor finds it by name within the Sso service.
   */
  public static final class SsoMethodDescriptorSupplier
      extends SsoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public SsoMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached gRPC service descriptor, filled once by getServiceDescriptor.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking on the SsoGrpc class lock as the method getters. Building
   * it calls both method getters, which take that lock again; this works because Java monitors are
   * reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (SsoGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new SsoFileDescriptorSupplier())
              .addMethod(getRouteExternalUserMethod())
              .addMethod(getRegisterExternalUserMethod())
              .build();
        }
      }
    }
    return result;
  }
}
