/*
 * Describes a gRPC service with five unary calls and connects it to both client and server code.
 * Each call has a MethodDescriptor that is built on first use and then cached; it fixes the call's
 * full name and its protobuf marshallers. The three client stub classes pass that descriptor, with
 * their CallOptions, to a Channel. On the server side, bindService pairs every descriptor with a
 * MethodHandlers instance, which dispatches by integer id back to the overridable service methods.
 * getServiceDescriptor gathers the same five descriptors into one ServiceDescriptor, and all
 * cached descriptors use the class object as their lock and are published through volatile fields.
 */
package com.velvevia.protobuf.grpc.external.nudge;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Acts as a namespace: every member is static, so callers use the nested stubs and static getters
 * and never need an instance.
 */
public final class NudgeServiceGrpc {

  /**
   * Package-qualified service name that prefixes every full method name and names the
   * ServiceDescriptor; a server registered under any other name will not match these calls.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.nudge.NudgeService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> getGetNudgeMethod;

  /**
   * The annotation's name must equal the one passed to generateFullMethodName below, for example
   * "com.velvevia.protobuf.grpc.external.nudge.NudgeService/GetNudge". Adding a String and a char
   * '/' yields a String, so both forms produce the same text.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNudge",
      requestType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> getGetNudgeMethod() {
    // Reads the volatile field once into a local, so the common path costs a single volatile read
    // and the value returned is the one that was checked.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> getGetNudgeMethod;
    // Fast path: once a build has finished the field is non-null and no lock is taken.
    if ((getGetNudgeMethod = NudgeServiceGrpc.getGetNudgeMethod) == null) {
      // Locks the class object, the same monitor that every other descriptor getter and
      // getServiceDescriptor use, so concurrent first calls build at most one descriptor.
      synchronized (NudgeServiceGrpc.class) {
        // Re-reads under the lock because another thread may have finished the build while this
        // one waited; without this check a second, distinct descriptor could replace the first.
        if ((getGetNudgeMethod = NudgeServiceGrpc.getGetNudgeMethod) == null) {
          // The field is assigned only after build() returns, and because it is volatile another
          // thread sees either null or a complete descriptor. The default message instances serve
          // as prototypes for parsing, and the supplier lets reflection find this method by its
          // short name.
          NudgeServiceGrpc.getGetNudgeMethod = getGetNudgeMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetNudge"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt.getDefaultInstance()))
              .setSchemaDescriptor(new NudgeServiceMethodDescriptorSupplier("GetNudge"))
              .build();
        }
      }
    }
    // Every later call returns this same instance.
    return getGetNudgeMethod;
  }

  /**
   * Cached descriptor for ProcessNudgeFollowUp; it is null until the getter below first runs and
   * is written only inside that getter's lock.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> getProcessNudgeFollowUpMethod;

  /**
   * Uses the same lazy, double-checked build as the GetNudge getter, with
   * ProcessNudgeFollowUpRequest as input and NudgeFollowUp as output.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ProcessNudgeFollowUp",
      requestType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> getProcessNudgeFollowUpMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> getProcessNudgeFollowUpMethod;
    if ((getProcessNudgeFollowUpMethod = NudgeServiceGrpc.getProcessNudgeFollowUpMethod) == null) {
      synchronized (NudgeServiceGrpc.class) {
        if ((getProcessNudgeFollowUpMethod = NudgeServiceGrpc.getProcessNudgeFollowUpMethod) == null) {
          NudgeServiceGrpc.getProcessNudgeFollowUpMethod = getProcessNudgeFollowUpMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ProcessNudgeFollowUp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp.getDefaultInstance()))
              .setSchemaDescriptor(new NudgeServiceMethodDescriptorSupplier("ProcessNudgeFollowUp"))
              .build();
        }
      }
    }
    return getProcessNudgeFollowUpMethod;
  }

  /**
   * Cached descriptor for TestOnlyGetNudge. It shares its request and response types with
   * GetNudge, so the full method name is the only thing that tells the two calls apart on the
   * wire.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> getTestOnlyGetNudgeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TestOnlyGetNudge",
      requestType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> getTestOnlyGetNudgeMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> getTestOnlyGetNudgeMethod;
    if ((getTestOnlyGetNudgeMethod = NudgeServiceGrpc.getTestOnlyGetNudgeMethod) == null) {
      synchronized (NudgeServiceGrpc.class) {
        if ((getTestOnlyGetNudgeMethod = NudgeServiceGrpc.getTestOnlyGetNudgeMethod) == null) {
          // The method name here, in the supplier below and in the annotation must all read
          // TestOnlyGetNudge; if the supplier's name differs, its reflection lookup returns null.
          NudgeServiceGrpc.getTestOnlyGetNudgeMethod = getTestOnlyGetNudgeMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "TestOnlyGetNudge"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt.getDefaultInstance()))
              .setSchemaDescriptor(new NudgeServiceMethodDescriptorSupplier("TestOnlyGetNudge"))
              .build();
        }
      }
    }
    return getTestOnlyGetNudgeMethod;
  }

  /**
   * Cached descriptor for TestOnlyUpdateTTLOnNudge, the only call that takes UpdateNudgeRequest
   * and returns a Nudge message.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge> getTestOnlyUpdateTTLOnNudgeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TestOnlyUpdateTTLOnNudge",
      requestType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge> getTestOnlyUpdateTTLOnNudgeMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge> getTestOnlyUpdateTTLOnNudgeMethod;
    if ((getTestOnlyUpdateTTLOnNudgeMethod = NudgeServiceGrpc.getTestOnlyUpdateTTLOnNudgeMethod) == null) {
      synchronized (NudgeServiceGrpc.class) {
        if ((getTestOnlyUpdateTTLOnNudgeMethod = NudgeServiceGrpc.getTestOnlyUpdateTTLOnNudgeMethod) == null) {
          // Builds the descriptor with UpdateNudgeRequest and Nudge marshallers, under the same
          // lock and recheck as the other getters.
          NudgeServiceGrpc.getTestOnlyUpdateTTLOnNudgeMethod = getTestOnlyUpdateTTLOnNudgeMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "TestOnlyUpdateTTLOnNudge"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge.getDefaultInstance()))
              .setSchemaDescriptor(new NudgeServiceMethodDescriptorSupplier("TestOnlyUpdateTTLOnNudge"))
              .build();
        }
      }
    }
    return getTestOnlyUpdateTTLOnNudgeMethod;
  }

  /**
   * Cached descriptor for TestOnlyProcessNudgeFollowUp; like the GetNudge pair, it reuses the
   * ProcessNudgeFollowUp message types and differs only by name.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> getTestOnlyProcessNudgeFollowUpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TestOnlyProcessNudgeFollowUp",
      requestType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest,
      com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> getTestOnlyProcessNudgeFollowUpMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> getTestOnlyProcessNudgeFollowUpMethod;
    if ((getTestOnlyProcessNudgeFollowUpMethod = NudgeServiceGrpc.getTestOnlyProcessNudgeFollowUpMethod) == null) {
      synchronized (NudgeServiceGrpc.class) {
        if ((getTestOnlyProcessNudgeFollowUpMethod = NudgeServiceGrpc.getTestOnlyProcessNudgeFollowUpMethod) == null) {
          NudgeServiceGrpc.getTestOnlyProcessNudgeFollowUpMethod = getTestOnlyProcessNudgeFollowUpMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest, com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "TestOnlyProcessNudgeFollowUp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp.getDefaultInstance()))
              .setSchemaDescriptor(new NudgeServiceMethodDescriptorSupplier("TestOnlyProcessNudgeFollowUp"))
              .build();
        }
      }
    }
    return getTestOnlyProcessNudgeFollowUpMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static NudgeServiceStub newStub(io.grpc.Channel channel) {
    // Each call creates a new stub bound to the given channel with default CallOptions; the stub
    // keeps a reference to the channel and does not own it.
    return new NudgeServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static NudgeServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls made through this stub hold the calling thread until each response or failure arrives.
    return new NudgeServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static NudgeServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call through this stub returns a ListenableFuture that completes with the response or
    // fails with the call's status.
    return new NudgeServiceFutureStub(channel);
  }

  /**
   * Server-side base class: subclasses override the calls they serve. bindService registers all
   * five regardless, so any call left alone still binds and answers with an UNIMPLEMENTED status.
   */
  public static abstract class NudgeServiceImplBase implements io.grpc.BindableService {

    /**
     * Override to serve GetNudge; a unary handler must call onNext once and then onCompleted, or
     * call onError, on the observer.
     */
    public void getNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> responseObserver) {
      // Sends UNIMPLEMENTED to the observer for this method and ignores the request.
      asyncUnimplementedUnaryCall(getGetNudgeMethod(), responseObserver);
    }

    public void processNudgeFollowUp(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> responseObserver) {
      asyncUnimplementedUnaryCall(getProcessNudgeFollowUpMethod(), responseObserver);
    }

    /**
     * Receives the same message types as getNudge but is bound under its own name and id, so
     * overriding one does not serve the other.
     */
    public void testOnlyGetNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> responseObserver) {
      asyncUnimplementedUnaryCall(getTestOnlyGetNudgeMethod(), responseObserver);
    }

    /**
     * Override to serve TestOnlyUpdateTTLOnNudge; a Nudge goes back through the observer.
     */
    public void testOnlyUpdateTTLOnNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge> responseObserver) {
      asyncUnimplementedUnaryCall(getTestOnlyUpdateTTLOnNudgeMethod(), responseObserver);
    }

    public void testOnlyProcessNudgeFollowUp(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> responseObserver) {
      asyncUnimplementedUnaryCall(getTestOnlyProcessNudgeFollowUpMethod(), responseObserver);
    }

    /**
     * Final, so every subclass binds the same five methods; subclasses customize behaviour through
     * the per-call methods, not the binding.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from getServiceDescriptor(), so build() checks that the handlers added match the
      // descriptor's methods one for one and throws if a call is added to or dropped from only one
      // side. asyncUnaryCall adapts each handler's unary invoke into a server call handler.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetNudgeMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest,
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt>(
                  this, METHODID_GET_NUDGE)))
          .addMethod(
            getProcessNudgeFollowUpMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest,
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp>(
                  this, METHODID_PROCESS_NUDGE_FOLLOW_UP)))
          .addMethod(
            getTestOnlyGetNudgeMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest,
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt>(
                  this, METHODID_TEST_ONLY_GET_NUDGE)))
          .addMethod(
            getTestOnlyUpdateTTLOnNudgeMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest,
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge>(
                  this, METHODID_TEST_ONLY_UPDATE_TTL_ON_NUDGE)))
          .addMethod(
            getTestOnlyProcessNudgeFollowUpMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest,
                com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp>(
                  this, METHODID_TEST_ONLY_PROCESS_NUDGE_FOLLOW_UP)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each method returns at once and delivers the outcome to the given
   * StreamObserver.
   */
  public static final class NudgeServiceStub extends io.grpc.stub.AbstractStub<NudgeServiceStub> {
    public NudgeServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    public NudgeServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with... methods, such as withDeadline, to make a copy that
     * carries new CallOptions; returning this exact subclass keeps those copies typed as
     * NudgeServiceStub.
     */
    @java.lang.Override
    public NudgeServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NudgeServiceStub(channel, callOptions);
    }

    public void getNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> responseObserver) {
      // Creates a fresh ClientCall from the channel on each invocation, so one stub can run many
      // calls at once. The observer gets onNext once then onCompleted, or onError with the failing
      // status.
      asyncUnaryCall(
          getChannel().newCall(getGetNudgeMethod(), getCallOptions()), request, responseObserver);
    }

    public void processNudgeFollowUp(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getProcessNudgeFollowUpMethod(), getCallOptions()), request, responseObserver);
    }

    public void testOnlyGetNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getTestOnlyGetNudgeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Sends an UpdateNudgeRequest and reports the resulting Nudge to the observer.
     */
    public void testOnlyUpdateTTLOnNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getTestOnlyUpdateTTLOnNudgeMethod(), getCallOptions()), request, responseObserver);
    }

    public void testOnlyProcessNudgeFollowUp(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getTestOnlyProcessNudgeFollowUpMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits for the single response and returns it, and throws a
   * StatusRuntimeException when the call fails.
   */
  public static final class NudgeServiceBlockingStub extends io.grpc.stub.AbstractStub<NudgeServiceBlockingStub> {
    public NudgeServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public NudgeServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public NudgeServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NudgeServiceBlockingStub(channel, callOptions);
    }

    public com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt getNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest request) {
      // Passes the channel itself rather than a prepared call, because blockingUnaryCall creates
      // the call and drives it on the current thread.
      return blockingUnaryCall(
          getChannel(), getGetNudgeMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp processNudgeFollowUp(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest request) {
      return blockingUnaryCall(
          getChannel(), getProcessNudgeFollowUpMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt testOnlyGetNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest request) {
      return blockingUnaryCall(
          getChannel(), getTestOnlyGetNudgeMethod(), getCallOptions(), request);
    }

    /**
     * Returns the Nudge directly; a deadline set through withDeadline on this stub bounds how long
     * the thread waits.
     */
    public com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge testOnlyUpdateTTLOnNudge(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest request) {
      return blockingUnaryCall(
          getChannel(), getTestOnlyUpdateTTLOnNudgeMethod(), getCallOptions(), request);
    }

    public com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp testOnlyProcessNudgeFollowUp(com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest request) {
      return blockingUnaryCall(
          getChannel(), getTestOnlyProcessNudgeFollowUpMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method starts the call and returns at once without waiting.
   */
  public static final class NudgeServiceFutureStub extends io.grpc.stub.AbstractStub<NudgeServiceFutureStub> {
    public NudgeServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public NudgeServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public NudgeServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NudgeServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> getNudge(
        com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest request) {
      // Cancelling the returned future also cancels the underlying call.
      return futureUnaryCall(
          getChannel().newCall(getGetNudgeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> processNudgeFollowUp(
        com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getProcessNudgeFollowUpMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt> testOnlyGetNudge(
        com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getTestOnlyGetNudgeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge> testOnlyUpdateTTLOnNudge(
        com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getTestOnlyUpdateTTLOnNudgeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp> testOnlyProcessNudgeFollowUp(
        com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getTestOnlyProcessNudgeFollowUpMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids shared by bindService and MethodHandlers.invoke; each must be unique and match
   * exactly one case in the switch, or a bound call reaches the wrong method or the default
   * branch.
   */
  public static final int METHODID_GET_NUDGE = 0;
  public static final int METHODID_PROCESS_NUDGE_FOLLOW_UP = 1;
  public static final int METHODID_TEST_ONLY_GET_NUDGE = 2;
  public static final int METHODID_TEST_ONLY_UPDATE_TTL_ON_NUDGE = 3;
  /**
   * Highest id in use. A sixth call would take 5 and would also need a new case, a new addMethod
   * in bindService and a new entry in getServiceDescriptor.
   */
  public static final int METHODID_TEST_ONLY_PROCESS_NUDGE_FOLLOW_UP = 4;

  /**
   * One class serves as the handler for every call: each instance pairs the service object with an
   * id and routes through a switch. It implements all four handler shapes, but only the unary
   * invoke has real cases.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object whose overridden methods receive dispatched calls.
     */
    public final NudgeServiceImplBase serviceImpl;
    /**
     * Selects which case of the switches runs; it is fixed for the life of the handler.
     */
    public final int methodId;

    public MethodHandlers(NudgeServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold only because bindService pairs each id with the descriptor whose
     * marshallers produce these exact types; a wrong pairing would show up as a ClassCastException
     * here. For example, id 3 casts the request to UpdateNudgeRequest and the observer to a Nudge
     * observer.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_NUDGE:
          serviceImpl.getNudge((com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt>) responseObserver);
          break;
        case METHODID_PROCESS_NUDGE_FOLLOW_UP:
          serviceImpl.processNudgeFollowUp((com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp>) responseObserver);
          break;
        case METHODID_TEST_ONLY_GET_NUDGE:
          serviceImpl.testOnlyGetNudge((com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.GetNudgeRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeOpt>) responseObserver);
          break;
        case METHODID_TEST_ONLY_UPDATE_TTL_ON_NUDGE:
          serviceImpl.testOnlyUpdateTTLOnNudge((com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.UpdateNudgeRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.Nudge>) responseObserver);
          break;
        case METHODID_TEST_ONLY_PROCESS_NUDGE_FOLLOW_UP:
          serviceImpl.testOnlyProcessNudgeFollowUp((com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.ProcessNudgeFollowUpRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.NudgeFollowUp>) responseObserver);
          break;
        // Reached only if an id falls outside the five cases above.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming form required by the client-streaming and bidi-streaming interfaces. Every call in
     * this service is bound with asyncUnaryCall, so this switch has no cases and any id throws.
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
   * Shared lookups for reflection and schema tools: the file descriptor comes from
   * NudgeOuterClass, and the service descriptor is found inside it by short name.
   */
  public static abstract class NudgeServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.velvevia.protobuf.grpc.external.nudge.NudgeOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Uses the short name NudgeService rather than SERVICE_NAME because the lookup is within the
      // file; protobuf returns null if the file declares no such service.
      return getFileDescriptor().findServiceByName("NudgeService");
    }
  }

  /**
   * Supplies the file and service descriptors to the ServiceDescriptor built in
   * getServiceDescriptor; it adds nothing to its base.
   */
  public static final class NudgeServiceFileDescriptorSupplier
      extends NudgeServiceBaseDescriptorSupplier {
  }

  /**
   * Per-method supplier attached to each MethodDescriptor; it keeps only the method's short name
   * and resolves the protobuf descriptor whenever asked.
   */
  public static final class NudgeServiceMethodDescriptorSupplier
      extends NudgeServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    public final String methodName;

    public NudgeServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up on every call instead of caching it; a name the service does not
      // declare yields null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached aggregate of the five method descriptors, written once under the class lock.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked, volatile-published pattern as the method getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Calls the five method getters while holding this lock. Those getters synchronize on the
      // same class object, and Java monitors are reentrant, so the nesting does not deadlock.
      synchronized (NudgeServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The order of the addMethod calls does not affect dispatch, but the set must match what
          // bindService registers, or its build() rejects the definition.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new NudgeServiceFileDescriptorSupplier())
              .addMethod(getGetNudgeMethod())
              .addMethod(getProcessNudgeFollowUpMethod())
              .addMethod(getTestOnlyGetNudgeMethod())
              .addMethod(getTestOnlyUpdateTTLOnNudgeMethod())
              .addMethod(getTestOnlyProcessNudgeFollowUpMethod())
              .build();
        }
      }
    }
    // Non-null from the first call onward; every caller, including bindService, shares this one
    // instance.
    return result;
  }
}
