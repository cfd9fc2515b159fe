#!/usr/bin/env bash
# Stand-in for the host's database server, for tests and CI: starts a throwaway PostgreSQL cluster
# on a free local port (installing Debian's postgresql when it is missing), loads
# stubs/f3000_loader.sql, runs the given command with the connection settings (connection.* and
# connection3.*) as Java system properties in JAVA_TOOL_OPTIONS, then stops the cluster.
# Usage: bash stubs/with-postgres.sh <command> [args...]
set -euo pipefail
stubs=$(cd "$(dirname "$0")" && pwd)
bin=$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1)
if [ -z "$bin" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
  bin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
fi
dir=$(mktemp -d)
as_owner() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
[ "$(id -u)" = 0 ] && chown postgres "$dir"
port=
for p in $(shuf -i 20000-60000 -n 50); do
  if ! (exec 3<>"/dev/tcp/127.0.0.1/$p") 2>/dev/null; then port=$p; break; fi
done
as_owner "$bin/initdb" -D "$dir/data" -A trust -U postgres >/dev/null
as_owner "$bin/pg_ctl" -D "$dir/data" -l "$dir/log" -w \
  -o "-p $port -k $dir -c listen_addresses=127.0.0.1" start >/dev/null
trap 'as_owner "$bin/pg_ctl" -D "$dir/data" -m fast stop >/dev/null; rm -rf "$dir"' EXIT
psql -q -h 127.0.0.1 -p "$port" -U postgres -v ON_ERROR_STOP=1 -f "$stubs/f3000_loader.sql"
url="jdbc:postgresql://127.0.0.1:$port/postgres"
export JAVA_TOOL_OPTIONS="${JAVA_TOOL_OPTIONS:-} -Dconnection.url=$url -Dconnection.user=postgres -Dconnection3.url=$url -Dconnection3.user=postgres"
"$@"
