package com.belnovel.mobile.ble;

import android.os.Handler;

import com.belnovel.common.BelnovelLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * specialized version of a generic class where the stateful objects handle events
 * in well defined ways and this object manages the list of defined states
 *
 */
class BelnovelFSM {

	// ===========================================================
	// Fields
	// ===========================================================
	private Map<String, BelnovelFSMState> mStates = new HashMap<String, BelnovelFSMState>();
	/**
	 * Null until setCurrentState; isReady reports this, and postEvent, isKnownEventOfCurrentState
	 * and addTimeoutIfNeeded dereference it without a check.
	 */
	private BelnovelFSMState mCurrentState = null;

	/**
	 * Created lazily by the first state with a timeout; one thread, so timeout tasks run one at a
	 * time, off the caller's thread.
	 */
	private ScheduledThreadPoolExecutor mThreadPool = null;
	private ScheduledFuture<?> mTimeoutFuture = null;

    private Handler mHandler = null;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	/**
	 * sole constructor for this class
	 */
	public BelnovelFSM()
	{

	}

	// ===========================================================
	// Methods
	// ===========================================================

    /**
     * we need to transition to a particular state
     * TODO: consider to make this thread safe
     *
     * @param targetState
     *  find the next state we need to go to
     */
    private void goToState(BelnovelFSMState targetState)
    {
        // if there are any timeouts running, cancel them
        // as we have changed state
        cancelAnyPendingTimeouts();

        // before we move on, make sure to cancel
        // any pending actions we've previously scheduled
        if(mCurrentState != null) {
            // Removes the old action from the handler only if it is still waiting on its delay; a
            // running action is not stopped.
            mCurrentState.cancel(mHandler);
        }

        // ok, set our current state
        mCurrentState = targetState;

        // run the action, directly or through the handler,
        // then schedule a timeout if this state has one
        if(mHandler == null)
        {
            // With no handler the action runs synchronously and its delay is not applied; an event
            // it posts is handled before this call returns.
            mCurrentState.runAction();
        } else
        {
            mCurrentState.runAction(mHandler);
        }

        // The timeout counts from here, after the action was run or posted.
        addTimeoutIfNeeded();
    }

	
	/**
	 * adds a state to our FSM
	 * 
	 * @param state
	 */
	public void addState(BelnovelFSMState state)
	{
		if(state == null) 
		{
			throw new IllegalArgumentException("tried to add null state");
		}
		
		if( state.getName() == null || state.getName().length() == 0)
		{
			throw new IllegalArgumentException("tried to add zero length state name");			
		}
		
		// A state with an existing name replaces the earlier one.
		mStates.put(state.getName(), state);
	}

    /**
     * adds a timeout to the present state if there is a timeout
     * defined.. if you add a timeout later, we will need to call this again
     */
    public void addTimeoutIfNeeded()
    {
        // check if our state needs a timeout
        if( BelnovelFSMState.NEVER_TIMEOUT != mCurrentState.getTimeout() )
        {
            // create threadpool if need be
            if(mThreadPool == null) {
                // Starts the single worker now rather than on the first scheduled timeout.
                mThreadPool = new ScheduledThreadPoolExecutor(1, Executors.defaultThreadFactory());
                mThreadPool.prestartAllCoreThreads();
                mTimeoutFuture = null;
            }

            // create a timeout thread and schedule
            Runnable timeoutTask = new Runnable() {
                @Override
                public void run() {
                    // Reads mCurrentState when it fires; any transition cancels the future first,
                    // so this normally posts the event of the state that scheduled it.
                    postEvent(mCurrentState.getTimeoutEventName());
                }
            };

            mTimeoutFuture = mThreadPool.schedule(
                    timeoutTask,
                    mCurrentState.getTimeout(),
                    TimeUnit.MILLISECONDS
            );
        }
    }

    /**
     * cancels any outstanding or pending timeouts
     */
    public void cancelAnyPendingTimeouts()
    {
        if(mTimeoutFuture != null)
        {
            // false lets a timeout task that has already started finish; it then waits on the
            // postEvent lock.
            mTimeoutFuture.cancel(false);
            mTimeoutFuture = null;
        }
    }

    /**
     * Drops the states but keeps mCurrentState, so a later transition lookup throws
     * IllegalStateException.
     */
    public void clear()
    {
        mStates.clear();
        if(mThreadPool != null)
        {
            try {
                mThreadPool.shutdown();
                // A scheduled executor by default still runs delayed tasks queued before shutdown,
                // so the wait is capped at one second; if interrupted, the pool fields are kept.
                mThreadPool.awaitTermination(1, TimeUnit.SECONDS);

                mThreadPool = null;
                mTimeoutFuture = null;

            } catch(InterruptedException ie)
            {
                BelnovelLog.e(ie);
            }
        }
    }

	/**
	 * helper function to check if we know an event at all
     * against the present state
	 * 
	 * @param eventName
	 * @return
	 */
	public boolean isKnownEventOfCurrentState(String eventName)
	{
		if(eventName == null)
		{
			throw new IllegalArgumentException("tried to check null event");
		}
		
		// Ignored events count as known, including the default "eventIgnore".
		return mCurrentState.isKnownEvent(eventName);
	}
	
	/**
	 * semantic here is that you can't post events that have not
	 * been added to this state machine
	 * 
	 * @param eventName
	 */
	synchronized public void postEvent(String eventName)
    {
        BelnovelLog.d("BelnovelFSM", "postEvent: " + eventName);
		// if we are set to ignore this event
		// we should not split hairs with throwing exceptions
		// and do what needs to be done to follow the delegates
		// requests
		if(mCurrentState.isIgnoredEvent(eventName))
		{
			// do notthing

		} else
		{
			// ok, event is not ignored, so lets get the next state
			String nextStateName = mCurrentState.getTransitionStateNameForEvent(eventName);
			
			// it is an programmer error if you post an event not known to the state
			if(nextStateName == null)
			{
				// Null means the event is neither ignored nor mapped by the current state.
				throw new IllegalArgumentException("tried to post an event unknown to the current state of this FSM - event " + eventName + " state "  + mCurrentState.getName());				
			}
			
			// extract the state
			BelnovelFSMState nextState = mStates.get(nextStateName);
			// The transition names a state never added, or removed by clear.
			if(nextState == null)
			{
				throw new IllegalStateException("posted a known event(" + eventName + ") that did not have an associated state transition for state " + mCurrentState.getName() + " to state " + nextStateName);
			}
			
			// we now are in a new state.. let us go there.
			goToState(nextState);
		}

	}

    /**
     * set the state of the state machine in whatever state it is in..
     * throws if the state was not already added with the addState() function
     *
     * @param stateName
     */
    public void setCurrentState(String stateName)
    {
        BelnovelFSMState newState = mStates.get(stateName);
        if(newState == null)
        {
            throw new IllegalArgumentException("requested set state for unknown state name");
        }

        // Setting the current state again reruns its action and restarts its timeout.
        goToState(newState);
    }

    /**
     * returns the state object with an associated name
     *
     * @param stateName
     * @return
     */
    public BelnovelFSMState getState(String stateName)
    {
        return mStates.get(stateName);
    }

    public boolean isReady() {
        return mCurrentState != null;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

}
