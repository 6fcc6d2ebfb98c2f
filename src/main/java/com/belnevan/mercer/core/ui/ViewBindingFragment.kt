package com.belnevan.mercer.core.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.belnevan.mercer.core.loadsir.BlankCallBack
import com.belnevan.mercer.core.loadsir.EmptyCallBack
import com.belnevan.mercer.core.loadsir.LoadingCallBack
import com.belnevan.mercer.core.loadsir.ThrowableCallBack
import com.belnevan.mercer.core.support.OnFragmentLoadingEventSupport
import com.belnevan.mercer.core.support.OnLifecycleSupport
import com.belnevan.mercer.core.support.OnPageSupport
import com.belnevan.mercer.core.support.OnResourceSupport
import com.belnevan.mercer.core.support.impl.OnFragmentLifecycleSupportImpl
import com.belnevan.mercer.core.support.impl.OnFragmentLoadingEventSupportImpl
import com.belnevan.mercer.core.support.impl.OnResourceSupportImpl
import com.belnevan.mercer.core.throwable.handler.FragmentThrowableHandlerImpl
import com.belnevan.mercer.core.throwable.handler.OnThrowableHandler
import com.belnevan.mercer.core.tool.ReflectTool
import com.belnevan.mercer.core.ui.behavior.OnViewBindingBehavior
import com.belnevan.mercer.core.ui.behavior.initializeEvent
import com.belnevan.mercer.core.ui.behavior.initializeView
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Suppress("PropertyName")
abstract class ViewBindingFragment<VB : ViewBinding>(
    private val lazyLoad: Boolean = false,
    private val loadingCallBack: KClass<out Callback>? = null,
) : Fragment(),
    OnViewBindingBehavior<VB>,
    OnThrowableHandler<Fragment> by FragmentThrowableHandlerImpl(),
    OnLifecycleSupport by OnFragmentLifecycleSupportImpl(),
    OnFragmentLoadingEventSupport by OnFragmentLoadingEventSupportImpl(),
    OnResourceSupport by OnResourceSupportImpl(),
    OnPageSupport<VB, View> {

    /**
     * This uses the runtime class, so each subclass logs under its own simple name.
     */
    val TAG: String = javaClass.simpleName

    /**
     * Mark of calling
     * [initializeView] , [initializeEvent] , [initializeEvent] , [initializeData]
     *
     * @see onResume
     ***/
    private var initializeFinished: Boolean = false

    /**
     * State page callback service
     *
     * @see initializePage
     * @see page
     ***/
    private var loadService: LoadService<*>? = null

    /**
     * Current ViewBinding instance
     *
     * @see onCreateView
     ***/
    private lateinit var viewBinding: VB

    /**
     * After [createViewBinding] is executed,
     * the current view binding instance
     * can be obtained
     ***/
    fun viewBinding(): VB {
        // This throws UninitializedPropertyAccessException if called before onCreateView has
        // assigned the binding.
        return viewBinding
    }

    /**
     * Get ViewBinding instance
     *
     * @param inflater not used, [layoutInflater] is taken instead
     * @param container parent of the binding
     *
     * @return Return to the current layout binding instance
     **/
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        return ReflectTool.viewBindingInstance(
            this,
            0,
            layoutInflater,
            container,
        )
    }

    /**
     * Fragment initialization
     *
     * @see onViewCreated
     ***/
    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        /* Initialize view binding */
        viewBinding = createViewBinding(layoutInflater, null)
        initializeFinished = false

        /* Observer register */
        onAttachLifecycleOwner(this)

        /* Exception capture */
        onExceptionHandler { onHandle(it) }

        var root: View = viewBinding().root

        /* Initialize page */
        val view = viewBinding().convertPage()
        // A null from convertPage skips LoadSir entirely, leaving page() null.
        if (view != null) initializePage(view)

        /* When the page wraps the binding's root view,
        return the LoadSir layout instead */
        if (root == view) root = page()!!.loadLayout
        return root
    }

    /**
     * Initialize once the fragment is visible and not yet initialized
     ***/
    override fun onResume() {
        super.onResume()
        // A hidden fragment defers initialization until it resumes while visible. With lazyLoad
        // set, this is the only path that runs initFragment.
        if (!isVisible) return
        if (initializeFinished) return
        // Without lazyLoad, onViewCreated has already launched initFragment, and the flag stops a
        // second run once that coroutine has started.
        initFragment()
    }

    /**
     * Fragment initialization
     *
     * @see onResume
     * @see onViewCreated
     ***/
    private fun initFragment() {
        // Failures in the initialize steps go to the coroutine exception handler instead of
        // crashing the caller.
        requireLifecycleScope().launch(coroutineExceptionHandler()) {
            // The flag is set before the initialize steps run, so a step that throws is not
            // retried by a later onResume.
            initializeFinished = true
            initializeView(viewBinding())
            initializeEvent(viewBinding())
            initializeEvent()
            initializeData()
        }
    }

    /**
     * Lifecycle initialization
     *
     * @see onCreateView
     ***/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // analyze runs inside the coroutine, so anything it throws reaches the same exception
        // handler.
        requireLifecycleScope().launch(coroutineExceptionHandler()) {
            /* Analyze the data to be passed */
            analyze(bundle = arguments)
        }

        /* Attach data to fragment */
        onAttach(target = this)

        /* Attach data to activity */
        onAttachActivity(requireActivity())

        /* Prepare */
        onPrepare(context = requireContext())

        /* Prepare */
        prepare()

        /* Initial data */
        if (!lazyLoad) initFragment()
    }

    /**
     * Called after [initializeView] and the binding [initializeEvent]
     ***/
    open fun initializeEvent() {
        Log.i("initializeEvent", "")
    }

    /**
     * Exception handle
     *
     * @param throwable [Throwable]
     *
     * @see onHandle
     ***/
    open fun handleThrowableEvent(throwable: Throwable) {
        onHandle(throwable = throwable)
    }

    /**
     * Load event complete
     *
     * @see onPrepare
     ***/
    @MainThread
    open fun handleCompleteEvent(it: Pair<Int, Any?>?) {
        // Only a Throwable in the second slot is handled. A null pair, a null value or any other
        // type is ignored, and the Int is never read.
        it?.second
            ?.takeIf { any -> any is Throwable }
            ?.let { any -> onHandle(throwable = (any as Throwable)) }
    }

    /**
     * Analyse arguments
     ***/
    @CallSuper
    override fun analyze(bundle: Bundle?) {
        Log.i("analyze", "")
    }

    /**
     * Prepare
     *
     * @see onViewCreated
     ***/
    open fun prepare() {
        Log.i("prepare", "")
    }

    /**
     * Destroy event
     ***/
    override fun onDestroy() {
        // runBlocking holds the calling thread until onCancel completes, so cancellation always
        // finishes before super.onDestroy.
        runBlocking {
            onCancel()
            super.onDestroy()
        }
    }

    /**
     * ~~LoadSir load layout~~
     *
     * Fragment page state manager
     ***/
    @Suppress("SENSELESS_NULL_IN_WHEN")
    override fun page(): LoadService<*>? = loadService

    /**
     * ~~LoadSir rebuild page~~
     *
     * @see onCreateView
     *
     * @param view Binding page root view
     *
     * It can also be used as the root view of LoadSir, so that when a
     *  view is empty, thrown or is loading, it will be directly instead of the normal loading
     *
     * @see pageBuilder
     ***/
    @CallSuper
    override fun initializePage(view: View) {
        // The reload lambda runs only on a later retry, after register has returned and
        // loadService has been assigned, so page() is non-null there.
        loadService = pageBuilder()
            .build()
            .register(view) { onReloadPage(page = page()!!) }
    }

    /**
     * ~~LoadSir call reload function~~
     *
     * @see LoadService
     *
     * @param page Target page
     *
     * Load sir reload callback event
     ***/
    override fun onReloadPage(page: LoadService<*>) {
        // A retry only reloads data. View and event setup from initFragment are not repeated.
        initializeData()
    }

    /**
     * ~~LoadSir page builder~~
     *
     * @see initializePage
     *
     * @return [LoadSir.Builder]
     *
     * Callback builder for page
     ***/
    @CallSuper
    override fun pageBuilder(): LoadSir.Builder =
        LoadSir.Builder()
            .addCallback(ThrowableCallBack())
            .addCallback(LoadingCallBack())
            .addCallback(BlankCallBack())
            .addCallback(EmptyCallBack())
            .setDefaultCallback(loadingCallBack())

    /**
     * ~~LoadSir get default callback~~
     *
     * @see pageBuilder
     *
     * @return Callback class
     *
     * Default draw view
     ***/
    @Suppress("UNCHECKED_CAST")
    @CallSuper
    protected fun loadingCallBack(): Class<out Callback> =
        (loadingCallBack ?: LoadingCallBack::class).java

    /**
     * ~~Convert view to page~~
     *
     * @see initializePage
     *
     * @return [View]
     *
     * The returned view is registered with LoadSir; null means no page state management.
     * When it is the current binding root view, the LoadSir layout becomes the fragment view
     ***/
    override fun VB.convertPage(): View? = null /** Default */
}
