#!/bin/sh
# The host: starts the app under Robolectric from its launcher activity, with the server
# stand-in on 127.0.0.1 (a free port, or STUBS_PORT), and takes steps from standard input
# (type `help`). Maven gets no standard input (it would swallow the steps).
cd "$(dirname "$0")/../.." || exit 1
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/host.classpath \
	-Dmdep.includeScope=test </dev/null >&2 || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false ${STUBS_PORT:+-Dstubs.port=$STUBS_PORT} \
	${STUBS_UPGRADE:+-Dstubs.upgrade=$STUBS_UPGRADE} ${STUBS_UPGRADE_FORCE:+-Dstubs.upgrade.force=$STUBS_UPGRADE_FORCE} \
	-cp "target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/host.classpath)" \
	stubs.host.Host
