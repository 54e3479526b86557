/*
 * Describes a three-call unary gRPC service, AlertFlow, which gets, lists and updates alert
 * stages, and supplies both the client and the server plumbing for it. Static getters build one
 * MethodDescriptor per call the first time it is needed. Each descriptor ties a full method name
 * to protobuf marshallers for its request and response messages, and getServiceDescriptor groups
 * all three under SERVICE_NAME. Clients wrap a Channel in one of three stubs (callback, blocking
 * or ListenableFuture), and each stub starts its calls from those shared descriptors. Servers
 * subclass AlertFlowImplBase, whose bindService maps each descriptor to a MethodHandlers instance
 * that dispatches back to the overridden method by integer method id.
 */
package com.velvevia.protobuf.grpc.external.biometric_alerts;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static members and nested types, so the cached descriptors kept here are shared by
 * every stub and server binding that uses this class.
 */
public final class AlertFlowGrpc {

  /**
   * Fully qualified service name, used by the fullMethodName annotations and the service
   * descriptor. Each descriptor builder repeats the same text as a literal, so both places must
   * change together; GetAlertStage, for example, resolves to SERVICE_NAME + "/GetAlertStage".
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlow";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> getGetAlertStageMethod;

  /**
   * Returns the GetAlertStage descriptor and builds it on first use with double-checked locking.
   * The field is volatile, so a thread that sees it non-null also sees the fully built descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetAlertStage",
      requestType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> getGetAlertStageMethod() {
    // The local copy lets the common path read the volatile field once and return it without
    // taking the lock.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> getGetAlertStageMethod;
    if ((getGetAlertStageMethod = AlertFlowGrpc.getGetAlertStageMethod) == null) {
      synchronized (AlertFlowGrpc.class) {
        // Second check under the lock. If two threads both saw null at the outer test, the one
        // that enters second finds the first thread's descriptor here and reuses it instead of
        // building another.
        if ((getGetAlertStageMethod = AlertFlowGrpc.getGetAlertStageMethod) == null) {
          // Assigns the field and the local together, so the return below needs no further
          // volatile read. The descriptor marks the call unary, forms the name as service/method,
          // enables local tracing sampling, and parses each side with the protobuf parser of the
          // given default instance.
          AlertFlowGrpc.getGetAlertStageMethod = getGetAlertStageMethod = 
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlow", "GetAlertStage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage.getDefaultInstance()))
                  .setSchemaDescriptor(new AlertFlowMethodDescriptorSupplier("GetAlertStage"))
                  .build();
          }
        }
     }
     // The value is non-null on every path: it was either read from the cache or just built above.
     return getGetAlertStageMethod;
  }

  /**
   * Cache for the ListFlowStages descriptor, filled by the getter below; it stays null until that
   * getter first runs, like the GetAlertStage field.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse> getListFlowStagesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListFlowStages",
      requestType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse> getListFlowStagesMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse> getListFlowStagesMethod;
    // Uses the same check, lock and recheck sequence as getGetAlertStageMethod; only the message
    // types and the method name differ.
    if ((getListFlowStagesMethod = AlertFlowGrpc.getListFlowStagesMethod) == null) {
      synchronized (AlertFlowGrpc.class) {
        if ((getListFlowStagesMethod = AlertFlowGrpc.getListFlowStagesMethod) == null) {
          // ListFlowStages replies with its own response message, unlike the other two calls,
          // which both reply with AlertStage.
          AlertFlowGrpc.getListFlowStagesMethod = getListFlowStagesMethod = 
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlow", "ListFlowStages"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new AlertFlowMethodDescriptorSupplier("ListFlowStages"))
                  .build();
          }
        }
     }
     return getListFlowStagesMethod;
  }

  /**
   * Cache for UpdateAlertStage. Its response type, AlertStage, is shared with GetAlertStage, but
   * the two descriptors stay separate objects with separate names.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> getUpdateAlertStageMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateAlertStage",
      requestType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest,
      com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> getUpdateAlertStageMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> getUpdateAlertStageMethod;
    // Same lazy, double-checked build as the other two getters.
    if ((getUpdateAlertStageMethod = AlertFlowGrpc.getUpdateAlertStageMethod) == null) {
      synchronized (AlertFlowGrpc.class) {
        if ((getUpdateAlertStageMethod = AlertFlowGrpc.getUpdateAlertStageMethod) == null) {
          AlertFlowGrpc.getUpdateAlertStageMethod = getUpdateAlertStageMethod = 
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest, com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlow", "UpdateAlertStage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage.getDefaultInstance()))
                  .setSchemaDescriptor(new AlertFlowMethodDescriptorSupplier("UpdateAlertStage"))
                  .build();
          }
        }
     }
     return getUpdateAlertStageMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AlertFlowStub newStub(io.grpc.Channel channel) {
    // Wraps the channel without opening a connection or starting a call; calls begin only when a
    // stub method runs.
    return new AlertFlowStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AlertFlowBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Methods on the returned stub hold the calling thread until the server replies or the call
    // fails.
    return new AlertFlowBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AlertFlowFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each method on the returned stub hands back a future at once instead of waiting for the
    // reply.
    return new AlertFlowFutureStub(channel);
  }

  /**
   * Server-side base class. A service overrides the methods it supports and registers the instance
   * with a server, which calls bindService to obtain the routing table.
   */
  public static abstract class AlertFlowImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * GetAlertStage returns the current stage of the alert
     * </pre>
     */
    public void getAlertStage(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> responseObserver) {
      // Default reply: completes the observer with UNIMPLEMENTED status, so a subclass that skips
      // an override still answers the call instead of leaving it open.
      asyncUnimplementedUnaryCall(getGetAlertStageMethod(), responseObserver);
    }

    /**
     * <pre>
     * ListFlowStages returns all stages for the asked for alert
     * </pre>
     */
    public void listFlowStages(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getListFlowStagesMethod(), responseObserver);
    }

    /**
     * <pre>
     * UpdateAlertStage move the alert from one alert stage to another
     * </pre>
     */
    public void updateAlertStage(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> responseObserver) {
      asyncUnimplementedUnaryCall(getUpdateAlertStageMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. Each addMethod pairs a descriptor with a
     * handler carrying the matching METHODID constant; a mismatched pair would send requests into
     * the wrong override through failing casts.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Built against getServiceDescriptor, which lists the same three methods. The definition
      // builder checks that every listed method is bound, so dropping one addMethod makes build()
      // fail.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetAlertStageMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest,
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage>(
                  this, METHODID_GET_ALERT_STAGE)))
          .addMethod(
            getListFlowStagesMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest,
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse>(
                  this, METHODID_LIST_FLOW_STAGES)))
          .addMethod(
            getUpdateAlertStageMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest,
                com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage>(
                  this, METHODID_UPDATE_ALERT_STAGE)))
          .build();
    }
  }

  /**
   * Callback-style client stub: results arrive on the StreamObserver passed to each call rather
   * than as a return value.
   */
  public static final class AlertFlowStub extends io.grpc.stub.AbstractStub<AlertFlowStub> {
    public AlertFlowStub(io.grpc.Channel channel) {
      super(channel);
    }

    public AlertFlowStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever one of its with... methods (deadline, interceptors and so
     * on) derives a copy, so the copy keeps this concrete type and carries the new options.
     */
    @java.lang.Override
    public AlertFlowStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AlertFlowStub(channel, callOptions);
    }

    /**
     * <pre>
     * GetAlertStage returns the current stage of the alert
     * </pre>
     */
    public void getAlertStage(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> responseObserver) {
      // Returns at once. On success the observer gets onNext and then onCompleted; on failure it
      // gets onError with the status. These callbacks may run on a thread other than the caller's.
      asyncUnaryCall(
          getChannel().newCall(getGetAlertStageMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ListFlowStages returns all stages for the asked for alert
     * </pre>
     */
    public void listFlowStages(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse> responseObserver) {
      // Same non-blocking flow as getAlertStage, delivering a ListFlowStagesResponse to the
      // observer.
      asyncUnaryCall(
          getChannel().newCall(getListFlowStagesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * UpdateAlertStage move the alert from one alert stage to another
     * </pre>
     */
    public void updateAlertStage(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> responseObserver) {
      // Same non-blocking flow, with the updated AlertStage delivered to the observer.
      asyncUnaryCall(
          getChannel().newCall(getUpdateAlertStageMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client stub: each call returns the decoded response or throws.
   */
  public static final class AlertFlowBlockingStub extends io.grpc.stub.AbstractStub<AlertFlowBlockingStub> {
    public AlertFlowBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public AlertFlowBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AlertFlowBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AlertFlowBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * GetAlertStage returns the current stage of the alert
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage getAlertStage(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest request) {
      // Blocks until the reply arrives. A non-OK status is thrown as StatusRuntimeException, and
      // any deadline in the call options bounds the wait.
      return blockingUnaryCall(
          getChannel(), getGetAlertStageMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ListFlowStages returns all stages for the asked for alert
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse listFlowStages(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest request) {
      // Blocks in the same way as getAlertStage and returns the whole list response in one
      // message.
      return blockingUnaryCall(
          getChannel(), getListFlowStagesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * UpdateAlertStage move the alert from one alert stage to another
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage updateAlertStage(com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest request) {
      // Blocks until the server answers with the resulting AlertStage or the call fails.
      return blockingUnaryCall(
          getChannel(), getUpdateAlertStageMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub, for callers that chain work onto a ListenableFuture or wait on it
   * later.
   */
  public static final class AlertFlowFutureStub extends io.grpc.stub.AbstractStub<AlertFlowFutureStub> {
    public AlertFlowFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public AlertFlowFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public AlertFlowFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AlertFlowFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * GetAlertStage returns the current stage of the alert
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> getAlertStage(
        com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest request) {
      // The future completes with the response or fails with the call's status, and cancelling the
      // future cancels the RPC.
      return futureUnaryCall(
          getChannel().newCall(getGetAlertStageMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ListFlowStages returns all stages for the asked for alert
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse> listFlowStages(
        com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest request) {
      // Same future-based flow as getAlertStage, for the list response.
      return futureUnaryCall(
          getChannel().newCall(getListFlowStagesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * UpdateAlertStage move the alert from one alert stage to another
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage> updateAlertStage(
        com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest request) {
      // Same future-based flow, completing with the updated AlertStage.
      return futureUnaryCall(
          getChannel().newCall(getUpdateAlertStageMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch keys shared by bindService and MethodHandlers.invoke. The values only need to be
   * distinct: 0, 1 and 2 each select one case of the unary switch.
   */
  public static final int METHODID_GET_ALERT_STAGE = 0;
  public static final int METHODID_LIST_FLOW_STAGES = 1;
  public static final int METHODID_UPDATE_ALERT_STAGE = 2;

  /**
   * One handler type serves every call shape by implementing all four ServerCalls interfaces.
   * Which invoke overload runs depends on how bindService wrapped the handler, and here every
   * method is wrapped with asyncUnaryCall.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    public final AlertFlowImplBase serviceImpl;
    /**
     * Selects the service method in the unary switch and is fixed when the handler is built.
     */
    public final int methodId;

    public MethodHandlers(AlertFlowImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point: routes the request to the service method chosen by methodId. The
     * unchecked casts hold because bindService gives each id the descriptor whose request and
     * response types match that case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_ALERT_STAGE:
          serviceImpl.getAlertStage((com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.GetAlertStageRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage>) responseObserver);
          break;
        case METHODID_LIST_FLOW_STAGES:
          serviceImpl.listFlowStages((com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.ListFlowStagesResponse>) responseObserver);
          break;
        case METHODID_UPDATE_ALERT_STAGE:
          serviceImpl.updateAlertStage((com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.UpdateAlertStageRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.AlertStage>) responseObserver);
          break;
        default:
          // Reached only for an id with no case, which bindService never creates.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidi-streaming calls. AlertFlow has no such methods, so
     * the switch has no cases and any call throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies the protobuf schema objects behind the gRPC descriptors. The package-private
   * constructor means instances come from this class, attached as schema descriptors.
   */
  public static abstract class AlertFlowBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    AlertFlowBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.biometric_alerts.AlertFlowOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short name, which must match the last part of SERVICE_NAME; a
      // name not in the file yields null.
      return getFileDescriptor().findServiceByName("AlertFlow");
    }
  }

  /**
   * Adds no state of its own; it is attached to the whole-service descriptor, where only the file
   * and service lookups are needed.
   */
  public static final class AlertFlowFileDescriptorSupplier
      extends AlertFlowBaseDescriptorSupplier {
    AlertFlowFileDescriptorSupplier() {}
  }

  /**
   * One instance is attached to each method descriptor and holds that method's short name for the
   * lookup.
   */
  public static final class AlertFlowMethodDescriptorSupplier
      extends AlertFlowBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public AlertFlowMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolved on each call rather than cached, and a name absent from the service returns null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the grouped service descriptor; it stays null until getServiceDescriptor first runs.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once with the same double-checked pattern. The method getters
   * called inside may take the same class lock, but Java monitors are reentrant, so the nested
   * synchronized blocks cannot deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AlertFlowGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all three methods. The server's bind step compares against this set, so a method
          // added to bindService must also be added here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new AlertFlowFileDescriptorSupplier())
              .addMethod(getGetAlertStageMethod())
              .addMethod(getListFlowStagesMethod())
              .addMethod(getUpdateAlertStageMethod())
              .build();
        }
      }
    }
    return result;
  }
}
