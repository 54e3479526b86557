/*
 * Defines the client and server bindings for a unary RPC service named AlertInfo with two calls,
 * ListAlerts and ListTimers, each taking one request message and returning one response message.
 * One descriptor per call, plus a service descriptor that combines both, is built lazily under a
 * class-wide lock and cached in volatile static fields, so every stub and server binding shares
 * the same instances. Clients choose an async, blocking or future stub over a Channel, and each
 * stub sends its calls with its own CallOptions. On the server, a subclass of AlertInfoImplBase
 * overrides the calls, and bindService routes each incoming request through MethodHandlers by
 * numeric method id to those overrides.
 */
package com.velvevia.protobuf.grpc.external.biometric_alerts;

public final class AlertInfoGrpc {

  /**
   * The RpcMethod annotations and the method descriptors join this name with '/' and a method
   * name, giving a path that ends in AlertInfo/ListAlerts; client and server must agree on that
   * path for a call to reach its handler.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfo";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse> getListAlertsMethod;

  /**
   * Returns the ListAlerts descriptor and builds it on first use with double-checked locking, so
   * concurrent first callers end up sharing one instance. The marshallers read and write message
   * bytes using the request and response default instances as prototypes. The schema supplier lets
   * reflection tools find the proto definition of this method by its name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListAlerts",
      requestType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse> getListAlertsMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse> getListAlertsMethod;
    // Copying the volatile field into a local means the fast path costs one volatile read, and the
    // value returned is the same one that was checked.
    if ((getListAlertsMethod = AlertInfoGrpc.getListAlertsMethod) == null) {
      synchronized (AlertInfoGrpc.class) {
        // The second check is needed because another thread may have built and stored the
        // descriptor while this one waited for the lock; without it, a second instance would
        // overwrite the first.
        if ((getListAlertsMethod = AlertInfoGrpc.getListAlertsMethod) == null) {
          // One expression assigns both the field and the local. Because the field is volatile,
          // any thread that later reads it as non-null also sees the fully built descriptor.
          AlertInfoGrpc.getListAlertsMethod = getListAlertsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfo", "ListAlerts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AlertInfoMethodDescriptorSupplier("ListAlerts"))
              .build();
        }
      }
    }
    return getListAlertsMethod;
  }

  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse> getListTimersMethod;

  /**
   * Follows the same lazy, locked construction as ListAlerts, here for the ListTimers call with
   * its own request and response types and a schema supplier named "ListTimers".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListTimers",
      requestType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse> getListTimersMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse> getListTimersMethod;
    if ((getListTimersMethod = AlertInfoGrpc.getListTimersMethod) == null) {
      synchronized (AlertInfoGrpc.class) {
        if ((getListTimersMethod = AlertInfoGrpc.getListTimersMethod) == null) {
          AlertInfoGrpc.getListTimersMethod = getListTimersMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfo", "ListTimers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse.getDefaultInstance()))
              .setSchemaDescriptor(new AlertInfoMethodDescriptorSupplier("ListTimers"))
              .build();
        }
      }
    }
    return getListTimersMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AlertInfoStub newStub(io.grpc.Channel channel) {
    return new AlertInfoStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AlertInfoBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new AlertInfoBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AlertInfoFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new AlertInfoFutureStub(channel);
  }

  public static abstract class AlertInfoImplBase implements io.grpc.BindableService {

    /**
     * Unless a subclass overrides it, every ListAlerts call is answered with an UNIMPLEMENTED
     * status on the response observer, and the request is ignored.
     */
    public void listAlerts(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListAlertsMethod(), responseObserver);
    }

    /**
     * The default for ListTimers is the same: an UNIMPLEMENTED status is sent and no response
     * message is produced.
     */
    public void listTimers(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListTimersMethod(), responseObserver);
    }

    /**
     * Pairs each method descriptor with a unary handler whose method id selects the override that
     * receives the request. The method is final, so subclasses cannot change this routing. The ids
     * passed here must match the cases in MethodHandlers.invoke; an unmatched id fails with
     * AssertionError when a call arrives.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListAlertsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest,
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse>(
                  this, METHODID_LIST_ALERTS)))
          .addMethod(
            getListTimersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest,
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse>(
                  this, METHODID_LIST_TIMERS)))
          .build();
    }
  }

  /**
   * An async client: each call returns at once, and the single response, or the error status, is
   * delivered later to the supplied StreamObserver.
   */
  public static final class AlertInfoStub extends io.grpc.stub.AbstractStub<AlertInfoStub> {
    public AlertInfoStub(io.grpc.Channel channel) {
      super(channel);
    }

    public AlertInfoStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a derived stub is made with new call options, such as a
     * deadline, and leaves the original unchanged. Returning this concrete type keeps the typed
     * call methods available on the copy.
     */
    @java.lang.Override
    public AlertInfoStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AlertInfoStub(channel, callOptions);
    }

    public void listAlerts(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse> responseObserver) {
      // A new ClientCall is created for every invocation using this stub's current call options,
      // so options set on a derived stub affect only calls made through that stub.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListAlertsMethod(), getCallOptions()), request, responseObserver);
    }

    public void listTimers(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListTimersMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A blocking client: each call waits on the calling thread until the server answers, then
   * returns the response or throws a StatusRuntimeException on failure.
   */
  public static final class AlertInfoBlockingStub extends io.grpc.stub.AbstractStub<AlertInfoBlockingStub> {
    public AlertInfoBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public AlertInfoBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AlertInfoBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AlertInfoBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse listAlerts(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListAlertsMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse listTimers(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListTimersMethod(), getCallOptions(), request);
    }
  }

  /**
   * A future client: each call returns a ListenableFuture that completes with the response or
   * fails with the call's error status, and cancelling the future cancels the call.
   */
  public static final class AlertInfoFutureStub extends io.grpc.stub.AbstractStub<AlertInfoFutureStub> {
    public AlertInfoFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public AlertInfoFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AlertInfoFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AlertInfoFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse> listAlerts(
        com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListAlertsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse> listTimers(
        com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListTimersMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids route requests between bindService and MethodHandlers, and each call needs a
   * distinct value. For example, id 1 reaches listTimers. A new call needs a new id here plus a
   * matching case in invoke.
   */
  public static final int METHODID_LIST_ALERTS = 0;
  public static final int METHODID_LIST_TIMERS = 1;

  /**
   * One handler object is made per bound call, carrying the service instance and the id of the
   * call it serves. It implements all four handler interfaces, but only the unary invoke has
   * working cases, because both calls are unary.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final AlertInfoImplBase serviceImpl;
    public final int methodId;

    public MethodHandlers(AlertInfoImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each id with the descriptor of the
      // matching request and response types. An id without a case is a wiring error and ends in
      // AssertionError.
      switch (methodId) {
        case METHODID_LIST_ALERTS:
          serviceImpl.listAlerts((com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListAlertsResponse>) responseObserver);
          break;
        case METHODID_LIST_TIMERS:
          serviceImpl.listTimers((com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.ListTimersResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This is the streaming entry point; no call in this service streams, so every id ends in
      // AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Links the descriptors to the proto schema for reflection-based tools. The file descriptor
   * comes from the outer message class, and the service is looked up in it by the name
   * "AlertInfo", which must match the proto.
   */
  public static abstract class AlertInfoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.biometric_alerts.AlertInfoOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("AlertInfo");
    }
  }

  public static final class AlertInfoFileDescriptorSupplier
      extends AlertInfoBaseDescriptorSupplier {
  }

  /**
   * Adds a per-method lookup: methodName is resolved within the service descriptor on each
   * getMethodDescriptor call, so it must equal a method name in the proto, such as "ListAlerts".
   */
  public static final class AlertInfoMethodDescriptorSupplier
      extends AlertInfoBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public AlertInfoMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Holds the cached service descriptor, which getServiceDescriptor builds once and the server
   * binding uses.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor on first use with the same double-checked locking as the method
   * getters. Calling getListAlertsMethod and getListTimersMethod while holding the class lock
   * works because Java monitors are reentrant and those getters lock the same class. The builder
   * checks that every added method belongs to SERVICE_NAME.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AlertInfoGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new AlertInfoFileDescriptorSupplier())
              .addMethod(getListAlertsMethod())
              .addMethod(getListTimersMethod())
              .build();
        }
      }
    }
    return result;
  }
}
