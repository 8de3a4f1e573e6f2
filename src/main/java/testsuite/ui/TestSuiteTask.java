/*
 * Runnable for a TestSuiteActivity that calls its static method c with the activity for kind 0,
 * and d for any other kind.
 */
package testsuite.ui;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteTask implements Runnable {

	public final int kind;
	public final TestSuiteActivity activity;

	public TestSuiteTask(TestSuiteActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				TestSuiteActivity.c(this.activity);
				break;
			default:
				TestSuiteActivity.d(this.activity);
				break;
		}
	}
}
