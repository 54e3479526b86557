/*
 * Describes a unary RPC service with three calls, one creating an access token and two reading
 * authorization status (single or batch), and provides client stubs and a server base class for
 * it. Each descriptor getter builds one MethodDescriptor with protobuf marshallers on first use
 * and caches it in a volatile static field. The stubs, the server binding and getServiceDescriptor
 * all fetch descriptors through those getters, so every path shares the same instances. Clients
 * make one of three stub styles from a Channel. Servers subclass the ImplBase, whose bindService
 * routes each incoming call through MethodHandlers by an integer method id to the matching
 * override.
 */
package com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class DexcomAuthorizationServiceGrpc {

  /**
   * Fully qualified protobuf service name, prefixed to each method name as in
   * SERVICE_NAME/CreateAccessToken. The descriptor builders below repeat the same literal, so a
   * rename must change both places or annotation names and wire names will differ.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.DexcomAuthorizationService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<Authorization.CreateAccessTokenRequest,
      Authorization.AccessToken> getCreateAccessTokenMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateAccessToken",
      requestType = Authorization.CreateAccessTokenRequest.class,
      responseType = Authorization.AccessToken.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Authorization.CreateAccessTokenRequest,
      Authorization.AccessToken> getCreateAccessTokenMethod() {
    // Double-checked locking: the volatile field is read once into a local, so the common path
    // after initialization costs one volatile read and no lock. Suppose two threads both see null
    // on first use. One takes the class lock and builds the descriptor. The other then rechecks
    // under the lock, finds it set and returns the same instance.
    io.grpc.MethodDescriptor<Authorization.CreateAccessTokenRequest, Authorization.AccessToken> getCreateAccessTokenMethod;
    if ((getCreateAccessTokenMethod = DexcomAuthorizationServiceGrpc.getCreateAccessTokenMethod) == null) {
      synchronized (DexcomAuthorizationServiceGrpc.class) {
        if ((getCreateAccessTokenMethod = DexcomAuthorizationServiceGrpc.getCreateAccessTokenMethod) == null) {
          // The chained assignment sets the local and the static field together; because build()
          // finishes before the volatile write, other threads never see a partly built descriptor.
          DexcomAuthorizationServiceGrpc.getCreateAccessTokenMethod = getCreateAccessTokenMethod =
              io.grpc.MethodDescriptor.<Authorization.CreateAccessTokenRequest, Authorization.AccessToken>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.DexcomAuthorizationService", "CreateAccessToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authorization.CreateAccessTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authorization.AccessToken.getDefaultInstance()))
                  .setSchemaDescriptor(new DexcomAuthorizationServiceMethodDescriptorSupplier("CreateAccessToken"))
                  .build();
        }
      }
    }
    return getCreateAccessTokenMethod;
  }

  public static volatile io.grpc.MethodDescriptor<Authorization.GetAuthorizationStatusRequest,
      Authorization.AuthorizationStatus> getGetAuthorizationStatusMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetAuthorizationStatus",
      requestType = Authorization.GetAuthorizationStatusRequest.class,
      responseType = Authorization.AuthorizationStatus.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Authorization.GetAuthorizationStatusRequest,
      Authorization.AuthorizationStatus> getGetAuthorizationStatusMethod() {
    // Same lazy, lock-guarded initialization as getCreateAccessTokenMethod, here for the single
    // status lookup.
    io.grpc.MethodDescriptor<Authorization.GetAuthorizationStatusRequest, Authorization.AuthorizationStatus> getGetAuthorizationStatusMethod;
    if ((getGetAuthorizationStatusMethod = DexcomAuthorizationServiceGrpc.getGetAuthorizationStatusMethod) == null) {
      synchronized (DexcomAuthorizationServiceGrpc.class) {
        if ((getGetAuthorizationStatusMethod = DexcomAuthorizationServiceGrpc.getGetAuthorizationStatusMethod) == null) {
          DexcomAuthorizationServiceGrpc.getGetAuthorizationStatusMethod = getGetAuthorizationStatusMethod =
              io.grpc.MethodDescriptor.<Authorization.GetAuthorizationStatusRequest, Authorization.AuthorizationStatus>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.DexcomAuthorizationService", "GetAuthorizationStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authorization.GetAuthorizationStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authorization.AuthorizationStatus.getDefaultInstance()))
                  .setSchemaDescriptor(new DexcomAuthorizationServiceMethodDescriptorSupplier("GetAuthorizationStatus"))
                  .build();
        }
      }
    }
    return getGetAuthorizationStatusMethod;
  }

  public static volatile io.grpc.MethodDescriptor<Authorization.BatchGetAuthorizationStatusRequest,
      Authorization.BatchAuthorizationStatus> getBatchGetAuthorizationStatusMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "BatchGetAuthorizationStatus",
      requestType = Authorization.BatchGetAuthorizationStatusRequest.class,
      responseType = Authorization.BatchAuthorizationStatus.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Authorization.BatchGetAuthorizationStatusRequest,
      Authorization.BatchAuthorizationStatus> getBatchGetAuthorizationStatusMethod() {
    // Same lazy, lock-guarded initialization as the other getters, here for the batch status
    // lookup.
    io.grpc.MethodDescriptor<Authorization.BatchGetAuthorizationStatusRequest, Authorization.BatchAuthorizationStatus> getBatchGetAuthorizationStatusMethod;
    if ((getBatchGetAuthorizationStatusMethod = DexcomAuthorizationServiceGrpc.getBatchGetAuthorizationStatusMethod) == null) {
      synchronized (DexcomAuthorizationServiceGrpc.class) {
        if ((getBatchGetAuthorizationStatusMethod = DexcomAuthorizationServiceGrpc.getBatchGetAuthorizationStatusMethod) == null) {
          DexcomAuthorizationServiceGrpc.getBatchGetAuthorizationStatusMethod = getBatchGetAuthorizationStatusMethod =
              io.grpc.MethodDescriptor.<Authorization.BatchGetAuthorizationStatusRequest, Authorization.BatchAuthorizationStatus>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.device.cgm.dexcom.authorization.DexcomAuthorizationService", "BatchGetAuthorizationStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authorization.BatchGetAuthorizationStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Authorization.BatchAuthorizationStatus.getDefaultInstance()))
                  .setSchemaDescriptor(new DexcomAuthorizationServiceMethodDescriptorSupplier("BatchGetAuthorizationStatus"))
                  .build();
        }
      }
    }
    return getBatchGetAuthorizationStatusMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DexcomAuthorizationServiceStub newStub(io.grpc.Channel channel) {
    // Each call wraps the channel in a new stub; per-call settings such as deadlines are applied
    // through AbstractStub's with methods, which return copies made by build.
    return new DexcomAuthorizationServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DexcomAuthorizationServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new DexcomAuthorizationServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DexcomAuthorizationServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new DexcomAuthorizationServiceFutureStub(channel);
  }

  /**
   * Servers extend this class and override the calls they support. Any call left unimplemented
   * answers the client with gRPC's UNIMPLEMENTED status through asyncUnimplementedUnaryCall.
   */
  public static abstract class DexcomAuthorizationServiceImplBase implements io.grpc.BindableService {

    public void createAccessToken(Authorization.CreateAccessTokenRequest request,
        io.grpc.stub.StreamObserver<Authorization.AccessToken> responseObserver) {
      // Completes the call with UNIMPLEMENTED rather than leaving the client waiting; request is
      // ignored.
      asyncUnimplementedUnaryCall(getCreateAccessTokenMethod(), responseObserver);
    }

    public void getAuthorizationStatus(Authorization.GetAuthorizationStatusRequest request,
        io.grpc.stub.StreamObserver<Authorization.AuthorizationStatus> responseObserver) {
      asyncUnimplementedUnaryCall(getGetAuthorizationStatusMethod(), responseObserver);
    }

    public void batchGetAuthorizationStatus(Authorization.BatchGetAuthorizationStatusRequest request,
        io.grpc.stub.StreamObserver<Authorization.BatchAuthorizationStatus> responseObserver) {
      asyncUnimplementedUnaryCall(getBatchGetAuthorizationStatusMethod(), responseObserver);
    }

    /**
     * Final so a subclass cannot change the routing. Each descriptor is paired with a handler that
     * carries this instance and a method id; the id must match its descriptor, otherwise requests
     * reach the wrong override and fail on the casts in MethodHandlers.invoke.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Built from the shared service descriptor, so the three handlers added here line up with
      // the three methods listed in getServiceDescriptor.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCreateAccessTokenMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Authorization.CreateAccessTokenRequest,
                Authorization.AccessToken>(
                  this, METHODID_CREATE_ACCESS_TOKEN)))
          .addMethod(
            getGetAuthorizationStatusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Authorization.GetAuthorizationStatusRequest,
                Authorization.AuthorizationStatus>(
                  this, METHODID_GET_AUTHORIZATION_STATUS)))
          .addMethod(
            getBatchGetAuthorizationStatusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Authorization.BatchGetAuthorizationStatusRequest,
                Authorization.BatchAuthorizationStatus>(
                  this, METHODID_BATCH_GET_AUTHORIZATION_STATUS)))
          .build();
    }
  }

  /**
   * Asynchronous stub: each method returns at once, and the outcome arrives on the given
   * StreamObserver as onNext then onCompleted, or as onError.
   */
  public static final class DexcomAuthorizationServiceStub extends io.grpc.stub.AbstractStub<DexcomAuthorizationServiceStub> {
    public DexcomAuthorizationServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DexcomAuthorizationServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when a with method needs a copy carrying new call options; the
     * channel is reused.
     */
    @java.lang.Override
    public DexcomAuthorizationServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DexcomAuthorizationServiceStub(channel, callOptions);
    }

    public void createAccessToken(Authorization.CreateAccessTokenRequest request,
        io.grpc.stub.StreamObserver<Authorization.AccessToken> responseObserver) {
      // A new ClientCall is created on every invocation; asyncUnaryCall sends the single request,
      // half-closes and forwards the response or error to the observer.
      asyncUnaryCall(
          getChannel().newCall(getCreateAccessTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void getAuthorizationStatus(Authorization.GetAuthorizationStatusRequest request,
        io.grpc.stub.StreamObserver<Authorization.AuthorizationStatus> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetAuthorizationStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void batchGetAuthorizationStatus(Authorization.BatchGetAuthorizationStatusRequest request,
        io.grpc.stub.StreamObserver<Authorization.BatchAuthorizationStatus> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getBatchGetAuthorizationStatusMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: the calling thread waits for the reply, and a failed call surfaces as a
   * StatusRuntimeException instead of a callback.
   */
  public static final class DexcomAuthorizationServiceBlockingStub extends io.grpc.stub.AbstractStub<DexcomAuthorizationServiceBlockingStub> {
    public DexcomAuthorizationServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DexcomAuthorizationServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DexcomAuthorizationServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DexcomAuthorizationServiceBlockingStub(channel, callOptions);
    }

    public Authorization.AccessToken createAccessToken(Authorization.CreateAccessTokenRequest request) {
      // blockingUnaryCall makes the call on the channel with this stub's options and returns the
      // single response message.
      return blockingUnaryCall(
          getChannel(), getCreateAccessTokenMethod(), getCallOptions(), request);
    }

    public Authorization.AuthorizationStatus getAuthorizationStatus(Authorization.GetAuthorizationStatusRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetAuthorizationStatusMethod(), getCallOptions(), request);
    }

    public Authorization.BatchAuthorizationStatus batchGetAuthorizationStatus(Authorization.BatchGetAuthorizationStatusRequest request) {
      return blockingUnaryCall(
          getChannel(), getBatchGetAuthorizationStatusMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method returns a ListenableFuture that completes with the response or fails
   * with the call's status.
   */
  public static final class DexcomAuthorizationServiceFutureStub extends io.grpc.stub.AbstractStub<DexcomAuthorizationServiceFutureStub> {
    public DexcomAuthorizationServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public DexcomAuthorizationServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public DexcomAuthorizationServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new DexcomAuthorizationServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Authorization.AccessToken> createAccessToken(
        Authorization.CreateAccessTokenRequest request) {
      // futureUnaryCall starts the call immediately; cancelling the returned future cancels the
      // underlying call.
      return futureUnaryCall(
          getChannel().newCall(getCreateAccessTokenMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Authorization.AuthorizationStatus> getAuthorizationStatus(
        Authorization.GetAuthorizationStatusRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetAuthorizationStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Authorization.BatchAuthorizationStatus> batchGetAuthorizationStatus(
        Authorization.BatchGetAuthorizationStatusRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getBatchGetAuthorizationStatusMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch keys used by bindService and MethodHandlers; they only need to be distinct from one
   * another and to match the cases in invoke.
   */
  public static final int METHODID_CREATE_ACCESS_TOKEN = 0;
  public static final int METHODID_GET_AUTHORIZATION_STATUS = 1;
  public static final int METHODID_BATCH_GET_AUTHORIZATION_STATUS = 2;

  /**
   * Adapter registered with the server for every method. It implements all four handler shapes,
   * but only the unary invoke has real cases because the service declares no streaming calls.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final DexcomAuthorizationServiceImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(DexcomAuthorizationServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Request and observer types are erased at runtime, so the casts are unchecked; they hold
      // only because bindService pairs each id with the descriptor of the same method.
      switch (methodId) {
        case METHODID_CREATE_ACCESS_TOKEN:
          serviceImpl.createAccessToken((Authorization.CreateAccessTokenRequest) request,
              (io.grpc.stub.StreamObserver<Authorization.AccessToken>) responseObserver);
          break;
        case METHODID_GET_AUTHORIZATION_STATUS:
          serviceImpl.getAuthorizationStatus((Authorization.GetAuthorizationStatusRequest) request,
              (io.grpc.stub.StreamObserver<Authorization.AuthorizationStatus>) responseObserver);
          break;
        case METHODID_BATCH_GET_AUTHORIZATION_STATUS:
          serviceImpl.batchGetAuthorizationStatus((Authorization.BatchGetAuthorizationStatusRequest) request,
              (io.grpc.stub.StreamObserver<Authorization.BatchAuthorizationStatus>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id other than 0, 1 or 2.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming methods exist, so every call falls to the default branch and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf schema information for server reflection. The file descriptor comes from the
   * Authorization outer class, and the service is looked up by its simple name, which yields null
   * if the proto has no service of that name.
   */
  public static abstract class DexcomAuthorizationServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Authorization.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("DexcomAuthorizationService");
    }
  }

  /**
   * Attached to the service-level descriptor in getServiceDescriptor; it adds nothing to the base
   * lookups.
   */
  public static final class DexcomAuthorizationServiceFileDescriptorSupplier
      extends DexcomAuthorizationServiceBaseDescriptorSupplier {
  }

  /**
   * Attached to each method descriptor; carries the proto method name used for lookup.
   */
  public static final class DexcomAuthorizationServiceMethodDescriptorSupplier
      extends DexcomAuthorizationServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public DexcomAuthorizationServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the service first, then the method by name; findMethodByName yields null when the
      // stored name does not match the proto.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, filled once by getServiceDescriptor.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. While holding the class lock it
   * calls those getters, which may lock the same class again; Java monitors are reentrant, so that
   * nesting does not deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DexcomAuthorizationServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all three method descriptors under SERVICE_NAME. A new RPC must be added here as
          // well as in bindService, or the two will disagree.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DexcomAuthorizationServiceFileDescriptorSupplier())
              .addMethod(getCreateAccessTokenMethod())
              .addMethod(getGetAuthorizationStatusMethod())
              .addMethod(getBatchGetAuthorizationStatusMethod())
              .build();
        }
      }
    }
    return result;
  }
}
