package com.belnevan.ihk.common
