/*
 * Defines the gRPC client and server bindings for a service with two unary calls that both take an
 * empty protobuf request and return either user info or service info. Each method descriptor is
 * built once and cached in a volatile static field. The three stub types, the server base class
 * and the service descriptor all read descriptors through the same getters, so client and server
 * agree on full method names and marshallers. On the server side, bindService pairs each
 * descriptor with a MethodHandlers object whose integer id routes the call back to the matching
 * overridable method.
 */
package com.velvevia.protobuf.grpc.external.education;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class UserManagerGrpc {

  /**
   * Fully qualified proto service name. It forms the prefix of both full method names, for example
   * "com.velvevia.protobuf.grpc.external.education.UserManager/GetUserInfo", and it also names the
   * ServiceDescriptor, so client and server must use the same value for calls to be routed.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.education.UserManager";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.velvevia.protobuf.grpc.external.education.Education.UserInfo> getGetUserInfoMethod;

  /**
   * Builds the GetUserInfo descriptor lazily with double-checked locking on the class monitor, so
   * concurrent first callers all get the same instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetUserInfo",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.velvevia.protobuf.grpc.external.education.Education.UserInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.velvevia.protobuf.grpc.external.education.Education.UserInfo> getGetUserInfoMethod() {
    // The local copy means the volatile field is read once on the fast path, and the value
    // returned is exactly the one that was checked against null.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.velvevia.protobuf.grpc.external.education.Education.UserInfo> getGetUserInfoMethod;
    if ((getGetUserInfoMethod = UserManagerGrpc.getGetUserInfoMethod) == null) {
      synchronized (UserManagerGrpc.class) {
        // This second check under the lock is needed because another thread may have built the
        // descriptor between the first check and getting the lock; without it, two distinct
        // descriptors could be published.
        if ((getGetUserInfoMethod = UserManagerGrpc.getGetUserInfoMethod) == null) {
          // The volatile write publishes the descriptor only after it is fully built. The
          // marshallers use the default instances as prototypes for parsing, and the schema
          // supplier resolves the proto method by name only when it is asked for it.
          UserManagerGrpc.getGetUserInfoMethod = getGetUserInfoMethod = 
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.velvevia.protobuf.grpc.external.education.Education.UserInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.education.UserManager", "GetUserInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.education.Education.UserInfo.getDefaultInstance()))
                  .setSchemaDescriptor(new UserManagerMethodDescriptorSupplier("GetUserInfo"))
                  .build();
          }
        }
     }
     return getGetUserInfoMethod;
  }

  public static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo> getGetServiceInfoMethod;

  /**
   * Returns the GetServiceInfo descriptor, using the same lazy, locked, build-once pattern as the
   * GetUserInfo getter.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetServiceInfo",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo> getGetServiceInfoMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo> getGetServiceInfoMethod;
    if ((getGetServiceInfoMethod = UserManagerGrpc.getGetServiceInfoMethod) == null) {
      synchronized (UserManagerGrpc.class) {
        if ((getGetServiceInfoMethod = UserManagerGrpc.getGetServiceInfoMethod) == null) {
          UserManagerGrpc.getGetServiceInfoMethod = getGetServiceInfoMethod = 
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.education.UserManager", "GetServiceInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo.getDefaultInstance()))
                  .setSchemaDescriptor(new UserManagerMethodDescriptorSupplier("GetServiceInfo"))
                  .build();
          }
        }
     }
     return getGetServiceInfoMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static UserManagerStub newStub(io.grpc.Channel channel) {
    // Each new stub starts with default call options. Deadlines and other options are added later
    // through the AbstractStub with-methods, which return copies via build.
    return new UserManagerStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static UserManagerBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new UserManagerBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static UserManagerFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new UserManagerFutureStub(channel);
  }

  /**
   * Server implementations extend this class and override the calls they support. Any method left
   * as is answers with an UNIMPLEMENTED status instead of throwing.
   */
  public static abstract class UserManagerImplBase implements io.grpc.BindableService {

    public void getUserInfo(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.UserInfo> responseObserver) {
      asyncUnimplementedUnaryCall(getGetUserInfoMethod(), responseObserver);
    }

    public void getServiceInfo(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo> responseObserver) {
      asyncUnimplementedUnaryCall(getGetServiceInfoMethod(), responseObserver);
    }

    /**
     * The method is final so every subclass registers both methods in the same way. Each handler's
     * id must match a case in MethodHandlers.invoke, otherwise calls to that method throw
     * AssertionError.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetUserInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                com.velvevia.protobuf.grpc.external.education.Education.UserInfo>(
                  this, METHODID_GET_USER_INFO)))
          .addMethod(
            getGetServiceInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo>(
                  this, METHODID_GET_SERVICE_INFO)))
          .build();
    }
  }

  public static final class UserManagerStub extends io.grpc.stub.AbstractStub<UserManagerStub> {
    public UserManagerStub(io.grpc.Channel channel) {
      super(channel);
    }

    public UserManagerStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public UserManagerStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // AbstractStub calls this when options change, so a derived stub keeps the async call style
      // and the same channel.
      return new UserManagerStub(channel, callOptions);
    }

    public void getUserInfo(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.UserInfo> responseObserver) {
      // A new ClientCall is created for every invocation with the stub's current options; the
      // response or error arrives on responseObserver, not on the calling thread.
      asyncUnaryCall(
          getChannel().newCall(getGetUserInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void getServiceInfo(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetServiceInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Client stub whose methods block the calling thread until the single response or an error
   * status arrives.
   */
  public static final class UserManagerBlockingStub extends io.grpc.stub.AbstractStub<UserManagerBlockingStub> {
    public UserManagerBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public UserManagerBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public UserManagerBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserManagerBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.education.Education.UserInfo getUserInfo(com.google.protobuf.Empty request) {
      // An error status is raised as a StatusRuntimeException, not returned.
      return blockingUnaryCall(
          getChannel(), getGetUserInfoMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo getServiceInfo(com.google.protobuf.Empty request) {
      return blockingUnaryCall(
          getChannel(), getGetServiceInfoMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client stub whose methods return at once with a ListenableFuture that completes with the
   * response or fails with the call's status.
   */
  public static final class UserManagerFutureStub extends io.grpc.stub.AbstractStub<UserManagerFutureStub> {
    public UserManagerFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public UserManagerFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public UserManagerFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserManagerFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.education.Education.UserInfo> getUserInfo(
        com.google.protobuf.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(getGetUserInfoMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo> getServiceInfo(
        com.google.protobuf.Empty request) {
      return futureUnaryCall(
          getChannel().newCall(getGetServiceInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are routing keys used only inside this class. They must be distinct and match the
   * cases in MethodHandlers.invoke.
   */
  public static final int METHODID_GET_USER_INFO = 0;
  public static final int METHODID_GET_SERVICE_INFO = 1;

  /**
   * One instance is created for each registered method. It binds the server implementation to a
   * fixed id, so a single class can serve calls with different request and response types.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final UserManagerImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(UserManagerImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The id chosen in bindService decides the target. For example, a handler built with
      // METHODID_GET_SERVICE_INFO (1) forwards to getServiceInfo. The unchecked casts match
      // because each id is paired with the descriptor of the same request and response types.
      switch (methodId) {
        case METHODID_GET_USER_INFO:
          serviceImpl.getUserInfo((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.UserInfo>) responseObserver);
          break;
        case METHODID_GET_SERVICE_INFO:
          serviceImpl.getServiceInfo((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.education.Education.ServiceInfo>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // There are no case labels, so every call here throws. bindService registers only unary
      // handlers through asyncUnaryCall, which uses the other invoke overload.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC reflection the proto file descriptor held by Education, and the UserManager service
   * found in it by name.
   */
  public static abstract class UserManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    public UserManagerBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.education.Education.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("UserManager");
    }
  }

  public static final class UserManagerFileDescriptorSupplier
      extends UserManagerBaseDescriptorSupplier {
    public UserManagerFileDescriptorSupplier() {}
  }

  /**
   * Holds one method name and looks its proto descriptor up through the service on every call, not
   * when the supplier is constructed.
   */
  public static final class UserManagerMethodDescriptorSupplier
      extends UserManagerBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public UserManagerMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Lazily builds the service descriptor once. The method getters it calls lock the same class
   * monitor, which is safe here because Java monitors are reentrant, so the nested locking cannot
   * deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (UserManagerGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new UserManagerFileDescriptorSupplier())
              .addMethod(getGetUserInfoMethod())
              .addMethod(getGetServiceInfoMethod())
              .build();
        }
      }
    }
    return result;
  }
}
