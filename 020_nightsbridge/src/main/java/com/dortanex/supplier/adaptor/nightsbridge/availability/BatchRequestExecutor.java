/*
 * Runs a batch of RequestTask callables on a thread pool and waits at most thirty seconds for the
 * whole batch. The pool is either built here from a size capped at poolLimit or supplied by the
 * caller.
 */
package com.dortanex.supplier.adaptor.nightsbridge.availability;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class BatchRequestExecutor {
	ExecutorService executorService;

	public BatchRequestExecutor(int poolSize) {

		// poolLimit is already 10 at this point because field initializers run before the
		// constructor body. A request for 25 threads becomes 10, while zero or a negative size is
		// passed on and newFixedThreadPool throws IllegalArgumentException.
		if (poolSize > poolLimit) {
			poolSize = poolLimit;
		}
		executorService = Executors.newFixedThreadPool(poolSize);
	}

	public BatchRequestExecutor(ExecutorService executorService) {

		this.executorService = executorService;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	List<Future<String>> runBatch(ArrayList<RequestTask> requestTasks) {

		List<Future<String>> taskHandles;
		try {
			// invokeAll blocks until every task finishes or 30000 ms pass. Tasks still running
			// then are cancelled, so get on their futures throws CancellationException.
			taskHandles = executorService.invokeAll(requestTasks, 30000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {

			// On interruption the caller receives null instead of a list, so results must be
			// null-checked.
			return null;
		}
		return taskHandles;
	}

	private int poolLimit = 10;

}
