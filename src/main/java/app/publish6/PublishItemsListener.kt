package app.publish6

import app.publishpost.OnPostClickedListener

/** The publish list's row callbacks: the post itself and its more button. */
interface PublishItemsListener : OnPublishMoreListener, OnPostClickedListener
